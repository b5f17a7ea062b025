/*
 * Keeps mutes as rows of the MUTESYSTEM table through MYSQL_MYSQL, with the same row layout,
 * escaping and duration formatting as the ban manager. Unlike ban, mute does not act on an online
 * player, so whoever calls it has to apply any effect. isMuted only checks whether a row exists
 * and ignores whether the end time has passed.
 */
package me.zalbetia.nico.main;

import java.sql.ResultSet;
import java.util.UUID;

import me.zalbetia.nico.mysql.MYSQL_MYSQL;

public class MAIN_MUTEMANAGER {

	// Escapes a value for use inside a single-quoted SQL literal
	private static String escape(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * -1 is stored as a permanent end; any other value is added to the current time in
	 * milliseconds as a long, so 600 seconds gives now plus 600,000 ms.
	 */
	public static void mute(UUID uuid, String von, String grund, int sekunden) {
		long ende = 0;
		if (sekunden == -1) {
			ende = -1L;
		} else {
			ende = System.currentTimeMillis() + sekunden * 1000L;
		}
		MYSQL_MYSQL.update("INSERT INTO MUTESYSTEM (UUID, VON, GRUND, ENDE) VALUES ('" + uuid + "', '" + escape(von) + "', '" + escape(grund) + "', '" + ende + "')");
	}

	public static void unmute(UUID uuid) {
		MYSQL_MYSQL.update("DELETE FROM MUTESYSTEM WHERE UUID='" + uuid + "'");
	}

	/**
	 * An exception is printed and counts as not muted.
	 */
	public static boolean isMuted(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT ENDE FROM MUTESYSTEM WHERE UUID='" + uuid + "'");
		try {
			return rs.next();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getReason(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM MUTESYSTEM WHERE UUID='" + uuid + "'");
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

	public static Long getEnd(UUID uuid) {
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM MUTESYSTEM WHERE UUID='" + uuid + "'");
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
		// Whole seconds are counted first and then carried upward: 90,061,500 ms gives 90061 s,
		// which becomes 1 day 1 hour 1 minute 1 second.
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
}
