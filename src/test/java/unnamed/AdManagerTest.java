/*
 * Exercises the interstitial and reward video calls of AdManager.INSTANCE with a Recorder callback
 * that logs show and close. An ad that is not ready must show and close within one idle, every
 * time. An ad loaded beforehand is shown only later, so its test polls for close. When one ready
 * ad is asked for twice, one caller must see show and close and the other only close.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * The full sequence a caller expects when an ad is actually shown. A show that cannot happen
     * is expected to report only close.
     */
    private static final List<String> SHOWN_AND_CLOSED = asList("show", "close");

    private Activity activity;

    private static final class Recorder implements AdCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onClose() {
            calls.add("close");
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a ready ad is shown from the IO scope after a one-second delay; its callbacks come on the main looper
    private static void waitForClose(Recorder... recorders) throws InterruptedException {
        // Polls for up to five seconds. Each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms so the delayed work elsewhere can proceed. On timeout it returns
        // silently, leaving the assertions after it to report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            boolean closed = true;
            for (Recorder recorder : recorders) {
                // The &= leaves closed true only if every recorder has seen close.
                closed &= recorder.calls.contains("close");
            }
            if (closed) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void interstitialNotReadyIsLoadedThenShownEveryTime() {
        // Two rounds with fresh recorders check that a second not-ready request behaves like the
        // first.
        for (int request = 0; request < 2; request++) {
            Recorder recorder = new Recorder();
            AdManager.INSTANCE.loadInterstitial(activity, "interstitial-load", recorder);
            idle();
            assertEquals(SHOWN_AND_CLOSED, recorder.calls);
        }
    }

    @Test
    public void rewardVideoNotReadyIsLoadedThenShownEveryTime() {
        for (int request = 0; request < 2; request++) {
            Recorder recorder = new Recorder();
            AdManager.INSTANCE.loadRewardVideo(activity, "reward-load", recorder);
            idle();
            assertEquals(SHOWN_AND_CLOSED, recorder.calls);
        }
    }

    @Test
    public void readyAdsAreShownAfterTheDelay() throws InterruptedException {
        AdConfig.loadAd("interstitial-ready");
        new ATRewardVideoAd(activity, "reward-ready").load();
        idle();
        Recorder interstitial = new Recorder();
        Recorder reward = new Recorder();
        AdManager.INSTANCE.loadInterstitial(activity, "interstitial-ready", interstitial);
        AdManager.INSTANCE.loadRewardVideo(activity, "reward-ready", reward);
        idle();
        // Right after the calls and one idle, nothing may have been reported yet, because the
        // ready path waits before showing.
        assertTrue(interstitial.calls.isEmpty() && reward.calls.isEmpty());
        waitForClose(interstitial, reward);
        assertEquals(SHOWN_AND_CLOSED, interstitial.calls);
        assertEquals(SHOWN_AND_CLOSED, reward.calls);
    }

    @Test
    public void aShowThatFailsStillCloses() throws InterruptedException {
        AdConfig.loadAd("interstitial-twice");
        new ATRewardVideoAd(activity, "reward-twice").load();
        idle();
        Recorder[] recorders = {new Recorder(), new Recorder(), new Recorder(), new Recorder()};
        // the same ready ad asked for twice: the first show uses it up, the second finds none
        AdManager.INSTANCE.loadInterstitial(activity, "interstitial-twice", recorders[0]);
        AdManager.INSTANCE.loadInterstitial(activity, "interstitial-twice", recorders[1]);
        AdManager.INSTANCE.loadRewardVideo(activity, "reward-twice", recorders[2]);
        AdManager.INSTANCE.loadRewardVideo(activity, "reward-twice", recorders[3]);
        waitForClose(recorders);
        for (int i = 0; i < 4; i += 2) {
            // Which of the two callers gets the ad is not fixed. For each pair, the test therefore
            // only requires one outcome of each kind, in either order.
            List<List<String>> outcomes = asList(recorders[i].calls, recorders[i + 1].calls);
            assertTrue(outcomes.toString(), outcomes.contains(SHOWN_AND_CLOSED) && outcomes.contains(asList("close")));
        }
    }
}
