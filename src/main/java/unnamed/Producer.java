package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A select clause that yields a value (see {@link Pipeline}). */
public interface Producer<Q> {
    <R> void produce(ResultState<R> state, Function2<? super Q, ? super Continuation<? super R>, ?> block);
}
