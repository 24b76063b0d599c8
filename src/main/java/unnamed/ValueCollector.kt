/*
 * Names the flow collector and transform types used here, and adapts a collector so that every
 * emitted value goes to its owner's transform function instead of straight to the collector.
 */
package unnamed

/** The flow collector that ResumeAdapter and SuspendCallWrapper pass along. */
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** A transform step: called on a collector with each value. */
typealias TransformFunction = suspend ValueCollector<Any?>.(Any?) -> Unit

/** A block that runs against a collector. */
fun interface SuspendFlowBlock {
    suspend operator fun invoke(collector: ValueCollector<Any?>)
}

/** Hands each value to the owning wrapper's function, on the wrapped collector. */
class CollectorWrapper(val collector: ValueCollector<Any?>, val owner: SuspendCallWrapper) : ValueCollector<Any?> {
    /**
     * The wrapped collector, not this wrapper, is passed to the function, so whatever the function
     * emits goes to that collector directly.
     */
    override suspend fun emit(value: Any?) = owner.function(collector, value)
}
