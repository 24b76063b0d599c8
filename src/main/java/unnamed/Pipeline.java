/*
 * Lists the ways a clause joins a select: each takes a clause object and a block run with the
 * clause's value and the select's continuation. Defaults.map registers a two-argument clause
 * without its parameter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The select builder TaskQueue implements, in the shape of kotlinx.coroutines' select API before 1.7 (the
 * served 1.7 has another one): clauses are registered, then one of them completes the select.
 */
public interface Pipeline<R> {
    <P, Q> void enqueueMap(Mapper<? super P, ? extends Q> mapper, P value,
            Function2<? super Q, ? super Continuation<? super R>, ?> invoke);

    /**
     * A clause that yields no value; the block gets only the continuation.
     */
    void enqueueOn(ScheduleTarget target, Function1<? super Continuation<? super R>, ?> block);

    /**
     * A clause that fires after the delay unless another one decides first, as ResultState.delay
     * does.
     */
    void enqueueDelayed(long delayMillis, Function1<? super Continuation<? super R>, ?> invoke);

    <P, Q> void map(Mapper<? super P, ? extends Q> mapper, Function2<? super Q, ? super Continuation<? super R>, ?> invoke);

    <Q> void consume(Producer<? extends Q> producer, Function2<? super Q, ? super Continuation<? super R>, ?> fn);

    /**
     * Holds the static form of a default implementation, called with the pipeline as its first
     * argument.
     */
    final class Defaults {
        /** A two-argument clause used without its parameter: registered with null. */
        public static <R, P, Q> void map(Pipeline<R> pipeline, Mapper<? super P, ? extends Q> mapper,
                Function2<? super Q, ? super Continuation<? super R>, ?> invoke) {
            pipeline.enqueueMap(mapper, null, invoke);
        }
    }
}
