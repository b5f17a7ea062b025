// Stand-in of the Bukkit 1.8 API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Returns a task id here, not a BukkitTask.
	 */
	public int runTaskTimer(JavaPlugin plugin, long delay, long period) {
		return Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}
}
