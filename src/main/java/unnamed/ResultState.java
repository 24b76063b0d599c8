/*
 * Holds the continuation of one select and its first outcome. done is set once and later outcomes
 * are ignored. Clauses race through setException and delay under the instance lock, and getOrThrow
 * reports the failure, the result, or the suspended marker while nothing has finished.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** The shared outcome of a select (see {@link Pipeline}): the first clause, failure or timeout to finish decides it. */
public class ResultState<R> {
    public final Continuation<? super R> completion;
    /**
     * Set once; the methods shown read and write it only while holding the instance lock.
     */
    public boolean done;
    public Object result;
    public Throwable exception;

    public ResultState(Continuation<? super R> completion) {
        this.completion = completion;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized void setException(Throwable cause) {
        // Only the first finisher records its outcome; later failures are dropped.
        if (!done) {
            done = true;
            exception = cause;
        }
    }

    public synchronized Object getOrThrow() {
        // Unchecked throwables are rethrown as they are; a checked one is wrapped in
        // RuntimeException.
        if (exception instanceof RuntimeException) throw (RuntimeException) exception;
        if (exception instanceof Error) throw (Error) exception;
        if (exception != null) throw new RuntimeException(exception);
        // The suspended marker tells the coroutine machinery the select has not been decided yet.
        return done ? result : IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Runs the block once the delay has passed, unless the select was decided before. */
    public void delay(long delayMillis, Function1<? super Continuation<? super R>, ?> block) {
        // Each call starts its own daemon Timer thread, which does not keep the process alive.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (ResultState.this) {
                    // Claiming done under the lock lets only one of the timer and the other
                    // clauses win; the block then runs outside the lock.
                    if (done) return;
                    done = true;
                }
                block.invoke(completion);
            }
        }, delayMillis);
    }
}
