// Stand-in of the Bukkit 1.8 API: handlers run from the lowest priority to the highest.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL, HIGHEST
}
