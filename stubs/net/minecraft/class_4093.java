// Stand-in for Minecraft's ReentrantThreadExecutor: tasks queued for a thread's next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_4093 {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Stand-in: one tick runs the tasks queued before it; those they queue wait for the next. */
    public void runTasks() {
        for (int n = tasks.size(); n > 0; n--) {
            try {
                tasks.poll().run();
            } catch (RuntimeException e) {
                System.out.println("[error] " + getClass().getSimpleName() + " task failed: " + e);
            }
        }
    }

    public boolean hasTasks() {
        return !tasks.isEmpty();
    }
}
