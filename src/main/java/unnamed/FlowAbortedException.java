package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortedException extends CancellationException {
    @NonNull2
    public final FlowCollector<?> collector;

    public FlowAbortedException(@NonNull2 FlowCollector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @NonNull2
    public final FlowCollector<?> getCollector() {
        return this.collector;
    }

    @Override
    @NonNull2
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
