package app.rallenia;

import android.os.Handler;
import android.os.Looper;

public class AppExecutors {

    /**
     * With the default constructor this has one thread, so disk tasks run one at a time in
     * submission order.
     */
    private final java.util.concurrent.Executor diskIO;

    /**
     * The default pool has three threads. Further network tasks wait in the queue until a thread
     * is free.
     */
    private final java.util.concurrent.Executor networkIO;

    /**
     * Executor for work on the main thread
     */
    private final java.util.concurrent.Executor mainThread;

    /**
     * Create an AppExecutors object with a single-thread disk executor,
     * a network pool of three threads and a main thread executor.
     */
    public AppExecutors() {
        this(java.util.concurrent.Executors.newSingleThreadExecutor(),
                java.util.concurrent.Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    /**
     * Create an AppExecutors object with the given
     * executor objects.
     *
     * @param diskIO      disk IO executor
     * @param networkIO   network IO executor
     * @param mainThread  main thread executor
     */
    public AppExecutors(java.util.concurrent.Executor diskIO, java.util.concurrent.Executor networkIO, java.util.concurrent.Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * get the disk IO executor
     * @return the disk IO executor
     */
    public java.util.concurrent.Executor getDiskIO() {
        return diskIO;
    }

    /**
     * get the network IO executor
     * @return the network IO executor
     */
    public java.util.concurrent.Executor getNetworkIO() {
        return networkIO;
    }

    /**
     * Get the main thread Executor
     * @return the main thread executor
     */
    public java.util.concurrent.Executor getMainThread() {
        return mainThread;
    }

    /**
     * Wrapper executor for running updates on the main thread
     */
    private static class MainThreadExecutor implements java.util.concurrent.Executor {
        /**
         * Bound to the main looper, so runnables run on the main thread whichever thread calls
         * execute.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Posts instead of running inline, so even a caller already on the main thread gets
            // the task on a later loop pass.
            handler.post(runnable);
        }
    }
}
