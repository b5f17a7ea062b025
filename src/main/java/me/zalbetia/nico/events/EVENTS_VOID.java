/*
 * Kills any player who is not already dead once their Y position drops below 0 during a move
 * event.
 */
package me.zalbetia.nico.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTS_VOID implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent event)
	{
        Player p = event.getPlayer();
		if(event.getPlayer() instanceof Player) { 

			if (event.getPlayer() != null)
			{
				// The isDead check skips players who are already dead.
				if (!event.getPlayer().isDead() && event.getPlayer().getLocation().getY() < 0) { 
					p.setHealth(0);
				} 
			}
		}
	}
}
