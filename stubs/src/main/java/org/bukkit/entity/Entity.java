// Stand-in of the Bukkit 1.8 API: what an event's entity is; here only players are entities.
package org.bukkit.entity;

public interface Entity {
}
