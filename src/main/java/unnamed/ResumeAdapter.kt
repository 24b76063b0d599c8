/*
 * Emit casts each value to SuspendFlowBlock and runs it on the held collector; any other value
 * makes the cast throw.
 */
package unnamed

class ResumeAdapter(val collector: ValueCollector<Any?>) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as SuspendFlowBlock)(collector)
    }
}
