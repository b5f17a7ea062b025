/*
 * On every move event, sets the moving player's fall distance to -100, so accumulated falling is
 * discarded continuously.
 */
package me.zalbetia.nico.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTS_FALLDAMAGE implements Listener {
	
	@EventHandler
	  public void onFall(final PlayerMoveEvent e) {
        Player p = e.getPlayer();
        
        p.setFallDistance(-100);
	  }

}
