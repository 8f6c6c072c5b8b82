// Stand-in for Bukkit's scheduler: tasks counted in ticks; sync ones run on the thread that ticks the server, async ones on a thread of their own that the tick waits for, so that runs repeat.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + delay, period, false));
	}

	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + delay, period, true));
	}

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable runnable) {
		scheduleAsyncRepeatingTask(plugin, runnable, 1, -1);
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextTick > currentTick)
				continue;
			if (task.period < 0)
				tasks.remove(task);
			task.nextTick += task.period;
			if (task.async)
				runAsync(task.runnable);
			else
				task.runnable.run();
		}
	}

	private static void runAsync(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		try {
			// Blocks the tick until the task ends; Bukkit's async tasks run alongside ticks.
			thread.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		final boolean async;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period, boolean async) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
			this.async = async;
		}
	}
}
