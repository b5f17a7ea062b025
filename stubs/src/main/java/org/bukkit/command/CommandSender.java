// Stand-in of the Bukkit 1.8 API: this plain sender is the console, printing what it is sent.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}

	/**
	 * The console holds every permission.
	 */
	public boolean hasPermission(String node) {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}
}
