// Stand-in for a Minecraft server's scheduler (not served by Maven Central): main-thread tasks run by tick(),
// which the console calls 20 times a second and tests call directly; asynchronous tasks run on other threads.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final AtomicInteger running = new AtomicInteger();
    private final ExecutorService async = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Stand-in async task");
        thread.setDaemon(true);
        return thread;
    });
    private volatile long currentTick;

    private static final class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        final long period;
        volatile long next;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private Task add(Runnable runnable, long delay, long period) {
        Task task = new Task(ids.incrementAndGet(), runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** One tick of the main thread: runs the tasks that are due, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (Task task : tasks) {
            if (task.next > currentTick || !tasks.contains(task)) {
                continue;
            }
            if (task.period > 0) {
                task.next += task.period;
            } else {
                tasks.remove(task);
            }
            run(task.runnable);
        }
    }

    /** Waits until no asynchronous task is running, nor one that they started. */
    public void waitAsync() {
        while (running.get() > 0) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void run(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            System.err.println("A task generated an exception:");
            e.printStackTrace();
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(task, delay, period <= 0 ? 1 : period).id;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(task, 0, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(task, delay, 0);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        running.incrementAndGet();
        // The task starts at once here; Bukkit's scheduler hands asynchronous tasks to its pool
        // only at the next tick.
        async.execute(() -> {
            try {
                run(task);
            } finally {
                running.decrementAndGet();
            }
        });
        // The returned task never enters the list, so cancelTask cannot stop it, whereas Bukkit
        // can cancel an asynchronous task that has not yet started.
        return new Task(ids.incrementAndGet(), task, -1, 0);
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }
}
