// Stand-in of the Bukkit 1.8 API: runs tasks by the server's ticks; an asynchronous task runs on a
// thread of its own, which the tick waits for.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastId;
	private long currentTick;

	private static class Task {
		final JavaPlugin plugin;
		final Runnable runnable;
		final long period;
		final boolean async;
		long next;

		Task(JavaPlugin plugin, Runnable runnable, long next, long period, boolean async) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
			this.async = async;
		}
	}

	private int schedule(JavaPlugin plugin, Runnable runnable, long delay, long period, boolean async) {
		tasks.put(++lastId, new Task(plugin, runnable, currentTick + Math.max(1, delay), period, async));
		return lastId;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return schedule(plugin, runnable, delay, -1, false);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return schedule(plugin, runnable, delay, period, false);
	}

	public int runTaskTimerAsynchronously(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return schedule(plugin, runnable, delay, period, true);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.values().removeIf(task -> task.plugin == plugin);
	}

	public boolean isQueued(int id) {
		return tasks.containsKey(id);
	}

	/**
	 * One tick: each task due runs once, in the order of scheduling; a delayed one is then done.
	 */
	public void tick() {
		currentTick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.next > currentTick) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(id);
			} else {
				task.next += Math.max(1, task.period);
			}
			try {
				if (task.async) {
					Thread thread = new Thread(task.runnable);
					thread.start();
					thread.join();
				} else {
					task.runnable.run();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
