// Stand-in of the Bukkit 1.8 API.
package org.bukkit.command;

public class Command {
	private final String name;

	Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
