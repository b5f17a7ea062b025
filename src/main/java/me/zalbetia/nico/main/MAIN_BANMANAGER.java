/*
 * Keeps bans as rows of the BANSYSTEM table through MYSQL_MYSQL, and the class itself holds no
 * state. A row stores UUID, issuer, reason and an end time in epoch milliseconds, where -1 means
 * permanent. ban writes the row before it kicks the player, so getBanScreen (through getReason and
 * getRemainingTime) reads back the row that was just written. isBanned only checks whether a row
 * exists and never compares the end time with the clock.
 */
package me.zalbetia.nico.main;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.zalbetia.nico.mysql.MYSQL_MYSQL;

import org.bukkit.Bukkit;

public class MAIN_BANMANAGER {

	// Escapes a value for use inside a single-quoted SQL literal
	private static String escape(String value) {
		// For example O'Neil becomes O''Neil and a\b becomes a\\b; a null value concatenates into
		// the SQL as the text null.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	public static void ban(UUID uuid, String von, String grund, int sekunden) {
		long ende = 0;
		if (sekunden == -1) {
			ende = -1L;
		} else {
			// Multiplying by 1000L makes the product a long, so large second counts cannot
			// overflow int; 3600 seconds gives now plus 3,600,000 ms.
			ende = System.currentTimeMillis() + sekunden * 1000L;
		}
		MYSQL_MYSQL.update("INSERT INTO BANSYSTEM (UUID, VON, GRUND, ENDE) VALUES ('" + uuid + "', '" + escape(von) + "', '" + escape(grund) + "', '" + ende + "')");
		// Only an online player is kicked, and the kick text is built after the insert so it shows
		// the new reason and duration.
		if (Bukkit.getPlayer(uuid) != null) {
			Bukkit.getPlayer(uuid).kickPlayer(getBanScreen(uuid));
		}
	}

	/**
	 * The screen a banned player is kicked and refused with, showing reason and remaining time.
	 */
	public static String getBanScreen(UUID uuid) {
		return "§6§m          §7§m          §8§m          §8< §e§lEXAMPLECRAFT §8>§8§m          §7§m          §6§m          \n\n§7Du wurdest vom Server gebannt!\n§7Grund §8» §e§o" + getReason(uuid) + "\n§7Dauer §8» §e§o" + getRemainingTime(uuid)
				+ "\n§7Du kannst einen Entbannungsantrag im Teamspeak stellen!\nTS³: §eexamplecraft.example\n\n§6§m          §7§m          §8§m          §8< §e§lEXAMPLECRAFT §8>§8§m          §7§m          §6§m          ";
	}

	public static void unban(UUID uuid) {
		MYSQL_MYSQL.update("DELETE FROM BANSYSTEM WHERE UUID='" + uuid + "'");
	}

	/**
	 * Returns true for any existing row, even one whose end has passed; an exception is printed
	 * and counts as not banned.
	 */
	public static boolean isBanned(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT ENDE FROM BANSYSTEM WHERE UUID='" + uuid + "'");
		try {
			return rs.next();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getReason(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM BANSYSTEM WHERE UUID='" + uuid + "'");
		try {
			if (!rs.next()) {
				return "";
			}
			return rs.getString("GRUND");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns null rather than 0 when there is no row or the query fails, and getRemainingTime
	 * turns that into an empty string.
	 */
	public static Long getEnd(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM BANSYSTEM WHERE UUID='" + uuid + "'");
		try {
			if (!rs.next()) {
				return null;
			}
			return rs.getLong("ENDE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getRemainingTime(UUID uuid) {
		long current = System.currentTimeMillis();
		Long end = getEnd(uuid);
		if (end == null) {
			return "";
		}
		if (end == -1L) {
			return "§e§oPERMANENT";
		}
		long difference = end - current;

		int Sekunden = 0;
		int Minuten = 0;
		int Stunden = 0;
		int Tage = 0;
		// The loop counts whole seconds and the later loops carry them into minutes, hours and
		// days: 3,725,500 ms gives 3725 s, which becomes 1 hour 2 minutes 5 seconds. An end
		// already in the past skips every loop and shows all zeros.
		while (difference > 1000) {
			difference -= 1000;
			Sekunden++;
		}
		while (Sekunden >= 60) {
			Sekunden = Sekunden - 60;
			Minuten++;
		}
		while (Minuten >= 60) {
			Minuten = Minuten - 60;
			Stunden++;
		}
		while (Stunden >= 24) {
			Stunden = Stunden - 24;
			Tage++;
		}
		return "§e" + Tage + " Tag(e) " + Stunden + " Stunde(n) " + Minuten + " Minute(n) " + Sekunden + " Sekunde(n)";
	}
/**
 * Collects the UUID of every row as a string, expired rows included; on an SQLException it returns
 * whatever was collected so far.
 */
public static List<String> getBannedPlayers(){
		List<String> list = new ArrayList<>();
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM BANSYSTEM");
		try {
			while(rs.next()) {
				list.add(rs.getString("UUID"));
			
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
}
