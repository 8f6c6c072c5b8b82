// Stand-in for Bukkit's scheduler: tasks counted in ticks, all run on the thread that ticks the server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + delay, period));
	}

	public void runTask(JavaPlugin plugin, Runnable runnable) {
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
			task.runnable.run();
		}
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}
}
