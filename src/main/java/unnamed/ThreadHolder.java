package unnamed;

import androidx.annotation.NonNull;
import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadHolder extends EventLoopImplBase {

    /**
     * create thread holder to use.
     *
     * @param thread target thread
     */
    public ThreadHolder(@NonNull Thread thread) {

        super();
        this.thread = thread;
    }


    @NonNull
    public final Thread thread;

    @NonNull
    @Override
    public Thread getThread() {

        return thread;
    }
}
