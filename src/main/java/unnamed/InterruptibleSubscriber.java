/*
 * Lets blocking work on the constructing thread be interrupted when a coroutine Job is cancelled.
 * start registers this object as the Job's handler, and invoke passes the cause to cancel, which
 * interrupts the captured thread at most once. The _state field is changed only by compare-and-set
 * and coordinates cancel with dispose. The expected order is to construct, call start, run the
 * blocking work, then call dispose on that same thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InterruptibleSubscriber implements Function1 {
    public final Job parent;
    // 0: active, 1: finished, 2: interrupting, 3: interrupted
    private volatile int _state;
    public final Thread thread;
    public DisposableHandle completionHandle;
    public static final AtomicIntegerFieldUpdater<InterruptibleSubscriber> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InterruptibleSubscriber.class, "_state");

    public InterruptibleSubscriber(@NonNull Job parent) {
        this.parent = parent;
        this._state = 0;
        thread = Thread.currentThread();
    }

    @Override
    public Object invoke(Object it) {
        cancel((Throwable) it);
        return Unit.INSTANCE;
    }

    public final void dispose() {
        while (true) {
            int state = _state;
            switch (state) {
                case 0:
                    // Moving to 1 first means any later cancel returns without interrupting.
                    if (!stateUpdater.compareAndSet(this, state, 1)) continue;
                    DisposableHandle handle = this.completionHandle;
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                case 2:
                    // wait until the interrupt has been delivered
                    continue;
                case 3:
                    // Clears the calling thread's interrupt flag so the cancellation does not leak
                    // further; this reaches the interrupted thread only when dispose runs on it.
                    Thread.interrupted();
                    return;
                default:
                    invalidState(state);
                    throw new KotlinNothingValueException();
            }
        }
    }

    public final void start() {
        // With both flags true, the handler fires when the Job starts cancelling and runs at once
        // if it already is, so _state may already be 2 or 3 here.
        this.completionHandle = parent.invokeOnCompletion(true, true, this);
        while (true) {
            int state = _state;
            switch (state) {
                case 0:
                    // The 0-to-0 exchange changes nothing; on success control falls through to the
                    // return.
                    if (!stateUpdater.compareAndSet(this, state, 0)) continue;
                case 2:
                case 3:
                    return;
                default:
                    invalidState(state);
                    throw new KotlinNothingValueException();
            }
        }
    }

    public final Void invalidState(int state) {
        String message = "Illegal state " + state;
        throw new IllegalStateException(message.toString());
    }

    public void cancel(@Nullable Throwable cause) {
        while (true) {
            int state = _state;
            switch (state) {
                case 0:
                    // State 2 makes dispose spin until thread.interrupt has returned and _state
                    // becomes 3.
                    if (!stateUpdater.compareAndSet(this, state, 2)) continue;
                    thread.interrupt();
                    _state = 3;
                case 1:
                case 2:
                case 3:
                    return;
                default:
                    invalidState(state);
                    throw new KotlinNothingValueException();
            }
        }
    }
}
