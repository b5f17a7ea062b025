/*
 * Both handlers apply the same membership check, so placing and breaking are allowed or refused
 * together.
 */
package me.zalbetia.nico.events;

import me.zalbetia.nico.cmd.CMD_BUILD;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in build mode (CMD_BUILD.allow) may place and break blocks.
 */
public class EVENTS_BUILD implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		// Members are left alone; this listener never un-cancels an event.
		if (!CMD_BUILD.allow.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (!CMD_BUILD.allow.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

}
