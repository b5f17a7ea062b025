/*
 * Tells the attacker in a player-on-player hit how much health the victim has, as one heart per
 * two health points followed by the count.
 */
package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EVENTS_DAMAGE implements Listener {
	
	@EventHandler
	public void on(EntityDamageByEntityEvent e) {
	    if (e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
	      Player damager = (Player) e.getDamager();
	      Player ag = (Player) e.getEntity();

	      String Health = "";
	      	

	      // The cast happens before the division, so 15.0 health gives 15 / 2 = 7 hearts, and
	      // anything under 2.0 gives 0 and an empty row.
	      int hp = (int) ag.getHealth()/2;
	      
	      for (int i = 0; i < hp; i++) {
	        Health = Health + "❤";
	      }

	      damager.sendMessage(MAIN_MAIN.pr + "§3" + ag.getName() + ": §e" + Health + " §8§o(§c§o" + hp + "§8§o)");
	    }
	  }
	  
	

}
