/*
 * When invoked, runs the stored block against a CollectorWrapper that pairs the given collector
 * with this instance.
 */
package unnamed

class SuspendCallWrapper(
    val block: SuspendFlowBlock,
    val function: TransformFunction
) : SuspendFlowBlock {
    override suspend fun invoke(collector: ValueCollector<Any?>) {
        block(CollectorWrapper(collector, this))
    }
}
