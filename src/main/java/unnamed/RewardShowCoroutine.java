/*
 * Coroutine body that waits one second and then shows a rewarded video on the given activity;
 * AdManager.loadRewardVideo launches it when the ad is already ready. create builds a new instance
 * holding the same ad and activity with label 0. invoke runs that instance's first step.
 * invokeSuspend uses label to tell the first entry apart from the resume after the delay.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

// Shows the reward video after a one-second delay
final class RewardShowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final ATRewardVideoAd ad;
    final Activity activity;
    /**
     * 0 on first entry, 1 after the delay has been requested.
     */
    int label;

    public RewardShowCoroutine(ATRewardVideoAd ad, Activity activity, Continuation<? super RewardShowCoroutine> $completion) {
        // Arity 2 matches the (scope, continuation) parameters of Function2.
        super(2, (Continuation) $completion);
        this.ad = ad;
        this.activity = activity;
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        // Because the name lengths cancel, procLen is data.length and every byte is XORed.
        int procLen = data.length + RewardShowCoroutine.class.getName().length() - RewardShowCoroutine.class.getName().length();
        int keyIdx = 0;
        for (int i = 0; i < procLen; i++) {
            if (keyIdx >= keyLen) {
                keyIdx = 0;
            }
            data[i] ^= key[keyIdx];
            keyIdx++;
        }
        return data;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        // The obj argument is ignored; only the captured ad and activity are carried over.
        return (Continuation<Unit>) (Continuation) new RewardShowCoroutine(this.ad, this.activity, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((RewardShowCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Advances label before delay so the later resume lands in case 1.
                this.label = 1;
                // If the delay suspends, the marker is returned and the coroutine resumes here
                // through case 1 after 1000 ms.
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failed delay, such as cancellation, so the ad is not shown.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Rejects any resume after the body has already finished.
                throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
        // Shared exit for both the non-suspending and the resumed paths.
        this.ad.show(this.activity);
        return Unit.INSTANCE;
    }
}
