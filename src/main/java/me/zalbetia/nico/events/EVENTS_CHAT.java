/*
 * Replaces normal chat with rank-tagged broadcasts. Each chat event first checks the mute state
 * kept by MAIN_MUTEMANAGER; a muted player's message is cancelled and they see its reason and
 * remaining time. Otherwise the static flag MAIN_MAIN.chat picks one of two ladders of
 * PermissionsEx group checks. While it is true, every listed group broadcasts with its own tag.
 * While it is false, Owner through Builder still broadcast and the remaining groups get a notice
 * instead. Every match cancels the original event, so only the custom line reaches players.
 */
package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;
import me.zalbetia.nico.main.MAIN_MUTEMANAGER;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_CHAT implements Listener {
	
	 @EventHandler
	 public void onChat(PlayerChatEvent e) {
	    Player p = e.getPlayer();
	    String msg = e.getMessage();
	    // '&' becomes the '§' colour marker before hearts are added, so "&aHi <3" turns into "§aHi
	    // §c❤"; only Owner, Admin, Dev and SrMod are given this colour-enabled copy.
	    msg = msg.replace('&', '§');
	    msg = msg.replace("<3", "§c❤");
	    // This second copy keeps '&' literal and only swaps "<3" for a red heart, so "&aHi <3"
	    // becomes "&aHi §c❤"; every group from Mod downward uses it.
	    String msg2 = e.getMessage();
	    msg2 = msg2.replace("<3", "§c❤");
	    // getUser is called again for each group check below rather than once per event.
	    PermissionManager pex = PermissionsEx.getPermissionManager();
	    // The mute check comes before the chat flag, so a muted player of any group is silenced
	    // even while chat is enabled.
	    if(MAIN_MUTEMANAGER.isMuted(p.getUniqueId())) {
	      e.setCancelled(true);
	      p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
	      p.sendMessage("");
	      p.sendMessage("§7Du wurdest vom Chat gebannt!");
	      p.sendMessage("§7Grund §8§o» §e§o" + MAIN_MUTEMANAGER.getReason(p.getUniqueId()));
	      p.sendMessage("§7Dauer §8§o» §e§o" + MAIN_MUTEMANAGER.getRemainingTime(p.getUniqueId()));
	      p.sendMessage("");
	      p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
	    } else {
	      if(MAIN_MAIN.chat) {
	        // These are separate ifs, not else-ifs, so a player in several listed groups
	        // broadcasts once per matching group; a player in none leaves the event uncancelled,
	        // and the server's normal chat handling applies.
	        if(pex.getUser(p).inGroup("Owner")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§4Owner §7| §4" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Admin")) {
	          e.setCancelled(true);
	          // With chat enabled the Admin group is tagged "Phoenix"; the disabled branch tags
	          // the same group "Admin".
	          Bukkit.broadcastMessage("§6Phoenix §7| §6" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Dev")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§bDev §7| §b" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("SrMod")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§cSrMod §7| §c" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Mod")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§cMod §7| §c" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Sup")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§aSup §7| §a" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("TSup")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§aTest-Sup §7| §a" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Builder")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§eBuilder §7| §e" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("YT")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§5YT §7| §5" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Magic")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§9Magic §7| §9" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Ultra")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§3Ultra §7| §3" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Elite")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§6Elite §7| §6" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Titan")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§dTitan §8| §d" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Spieler")) {
	          e.setCancelled(true);
	          // Spieler gets no rank tag, only a grey name before the arrow.
	          Bukkit.broadcastMessage("§7" + p.getName() + " §8» §e" + msg2);
	        }
	      } else {
	        // Chat disabled: the same checks run, and Owner through Builder still broadcast
	        // exactly as when chat is on, apart from the Admin tag.
	        if(pex.getUser(p).inGroup("Owner")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§4Owner §7| §4" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Admin")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§4Admin §7| §4" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Dev")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§bDev §7| §b" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("SrMod")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§cSrMod §7| §c" + p.getName() + " §8» §e" + msg);
	        }
	        if(pex.getUser(p).inGroup("Mod")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§cMod §7| §c" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Sup")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§aSup §7| §a" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("TSup")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§aTest-Sup §7| §a" + p.getName() + " §8» §e" + msg2);
	        }
	        if(pex.getUser(p).inGroup("Builder")) {
	          e.setCancelled(true);
	          Bukkit.broadcastMessage("§eBuilder §7| §e" + p.getName() + " §8» §e" + msg2);
	        }
	        // From YT down, the message is dropped and only the sender sees the notice prefixed by
	        // MAIN_MAIN.pr, once per matching group.
	        if(pex.getUser(p).inGroup("YT")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	        if(pex.getUser(p).inGroup("Magic")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	        if(pex.getUser(p).inGroup("Ultra")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	        if(pex.getUser(p).inGroup("Elite")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	        if(pex.getUser(p).inGroup("Titan")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	        if(pex.getUser(p).inGroup("Spieler")) {
	          e.setCancelled(true);
	          p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
	        }
	      }
	    }
	 }

}
