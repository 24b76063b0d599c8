package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A select clause with a parameter (see {@link Pipeline}). */
public interface Mapper<P, Q> {
    <R> void map(ResultState<R> state, P value, Function2<? super Q, ? super Continuation<? super R>, ?> block);
}
