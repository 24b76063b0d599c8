package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A select clause without a value (see {@link Pipeline}). */
public interface ScheduleTarget {
    <R> void schedule(ResultState<R> state, Function1<? super Continuation<? super R>, ?> block);
}
