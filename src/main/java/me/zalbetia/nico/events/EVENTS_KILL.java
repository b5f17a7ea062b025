package me.zalbetia.nico.events;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import me.zalbetia.nico.main.MAIN_TOPWAND;
import me.zalbetia.nico.mysql.MYSQL_MYSQL;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Counts a player's kill for the killer and the death for the victim in STATS, then refreshes the
 * top wall.
 */
public class EVENTS_KILL implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player killer = p.getKiller();
		if (killer == null) {
			return;
		}
		add(killer.getUniqueId(), "KILLS");
		add(p.getUniqueId(), "DEATHS");
		MAIN_TOPWAND.settopwand();
	}

	// Adds one to the column of the player's row, which is made on first use.
	private void add(UUID uuid, String spalte) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT UUID FROM STATS WHERE UUID=?", uuid.toString());
		try {
			if (!rs.next()) {
				MYSQL_MYSQL.update("INSERT INTO STATS (UUID, KILLS, DEATHS) VALUES (?, 0, 0)", uuid.toString());
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		MYSQL_MYSQL.update("UPDATE STATS SET " + spalte + " = " + spalte + " + 1 WHERE UUID=?", uuid.toString());
	}

}
