/*
 * Holds one coroutine scope on the IO dispatcher, shared by the whole app and never cancelled
 * here.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The app-wide scope for background work; one failed task does not cancel the others. */
public final class IoDispatchers {

    /**
     * SupervisorJob(null) has no parent, so the scope lives as long as the process and a failing
     * child leaves its siblings running.
     */
    public static final CoroutineScope IO =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private IoDispatchers() {
    }
}
