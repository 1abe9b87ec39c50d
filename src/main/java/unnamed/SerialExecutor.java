/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor. Each command
 * is wrapped so that when it returns or throws, scheduleNext hands the next queued wrapper to the
 * delegate. Both methods lock this, guarding tasks and active together.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor delegate;

    public Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }
    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // active becomes null when the queue is empty, so the next execute call restarts the
        // chain.
        if ((active = tasks.poll()) != null) {
            delegate.execute(active);
        }
    }
}
