/*
 * Cancellation exception that records which flow collector stopped collecting; it carries a fixed
 * message and skips stack-trace capture, so throwing it to end a flow early costs little.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortedException extends CancellationException {
    @NonNull
    public final FlowCollector<?> collector;

    public FlowAbortedException(@NonNull FlowCollector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @NonNull
    public final FlowCollector<?> getCollector() {
        return this.collector;
    }

    @Override
    @NonNull
    public Throwable fillInStackTrace() {
        // Leaving the trace empty means no call stack is walked on each construction.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
