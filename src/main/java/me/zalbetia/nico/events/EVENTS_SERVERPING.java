/*
 * Sets the server list MOTD and the shown player limit on every ping. The second MOTD line comes
 * from MOTD.Zeile2 in plugins/system/Motd.yml, read again on each ping. Its & colour codes are
 * turned into § codes.
 */
package me.zalbetia.nico.events;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class EVENTS_SERVERPING implements Listener {

		@EventHandler
		public void on(ServerListPingEvent e) {
			File file = new File("plugins/system/Motd.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getString("MOTD.Zeile2") != null) {
			e.setMotd("§8» §7Dein §eSurvival §7Server §8× §a1.8.x" + "\n" + "§8» " + ChatColor.translateAlternateColorCodes('&', cfg.getString("MOTD.Zeile2")));
			} else {
				e.setMotd("§8» §3Dein §eSurvival §3Server §8× §a1.8.x" + "\n" + "§8» §c§lKeine MOTD wurde gesetzt!");
			}
			// The shown maximum player count is always 1.
			e.setMaxPlayers(1);
			
		}
}
