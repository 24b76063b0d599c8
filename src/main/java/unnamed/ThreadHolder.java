package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadHolder extends EventLoopImplBase {

    /**
     * create thread holder to use.
     *
     * @param thread target thread
     */
    public ThreadHolder(@NonNull2 Thread thread) {

        super();
        this.thread = thread;
    }


    @NonNull2
    public final Thread thread;

    @NonNull2
    @Override
    public Thread getThread() {

        return thread;
    }
}
