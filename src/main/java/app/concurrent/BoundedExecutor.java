/*
 * Limits how many tasks run on a delegate executor at once, using a semaphore with one permit per
 * slot. A task that finds no free permit, or that the delegate rejects, runs on the calling thread
 * instead.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

class BoundedExecutor implements Executor {
    private final Semaphore semaphore;
    private final Executor delegate;

    BoundedExecutor(int concurrency, Executor delegate) {
        this.semaphore = new Semaphore(concurrency);
        this.delegate = delegate;
    }
    
    private void runAndRelease(Runnable runnable) {
        try {
            runnable.run();
        } finally {
            // Runs in finally, so a task that throws still returns its permit.
            semaphore.release();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        if (semaphore.tryAcquire()) {
            try {
                delegate.execute(() -> runAndRelease(runnable));
            } catch (RejectedExecutionException e) {
                // Returns the unused permit before running the task inline.
                semaphore.release();
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }
}
