/*
 * Holds one shared JDBC connection and its settings in static fields. connect uses the fields
 * readMySQL fills, and prepare uses con, so readMySQL must run before connect, and connect before
 * any query. Every SQLException and IOException is caught and printed, so no caller ever sees one
 * thrown; a failed connect just leaves con unset.
 */
package me.zalbetia.nico.mysql;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The MySQL connection. Its settings live in plugins/system/MySQL.yml, which is written with
 * defaults for a database on this machine when it is missing.
 */
public class MYSQL_MYSQL {

	static File file = new File("plugins/system", "MySQL.yml");
	public static String host;
	public static int port;
	public static String database;
	public static String username;
	public static String password;
	/**
	 * Null until connect succeeds; prepare calls it directly.
	 */
	public static Connection con;

	public static void setStandardMySQL() {
		// An existing file is never overwritten, so edited settings survive.
		if (file.exists()) {
			return;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("MySQL.Host", "localhost");
		cfg.set("MySQL.Port", 3306);
		cfg.set("MySQL.Datenbank", "system");
		cfg.set("MySQL.Benutzer", "system");
		cfg.set("MySQL.Passwort", "system");
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void readMySQL() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		host = cfg.getString("MySQL.Host");
		// Read through getDouble and cast, so a port stored as 3306 or 3306.0 both come out as
		// 3306.
		port = (int) cfg.getDouble("MySQL.Port");
		database = cfg.getString("MySQL.Datenbank");
		username = cfg.getString("MySQL.Benutzer");
		password = cfg.getString("MySQL.Passwort");
	}

	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void disconnect() {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void createTable() {
		update("CREATE TABLE IF NOT EXISTS BANSYSTEM (UUID VARCHAR(36), VON VARCHAR(100), GRUND VARCHAR(255), ENDE BIGINT)");
		update("CREATE TABLE IF NOT EXISTS MUTESYSTEM (UUID VARCHAR(36), VON VARCHAR(100), GRUND VARCHAR(255), ENDE BIGINT)");
		update("CREATE TABLE IF NOT EXISTS STATS (UUID VARCHAR(36), KILLS INT, DEATHS INT)");
	}

	/**
	 * Runs the statement with the parameters in place of its question marks.
	 */
	public static void update(String sql, Object... params) {
		// try-with-resources closes the statement even when executeUpdate throws.
		try (PreparedStatement st = prepare(sql, params)) {
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The rows are read at once, so the statement is closed again; null when the query fails.
	 */
	public static ResultSet getResult(String sql, Object... params) {
		try (PreparedStatement st = prepare(sql, params)) {
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			// populate copies every row into memory, so the returned set stays readable after the
			// statement is closed at the end of the try.
			rows.populate(st.executeQuery());
			return rows;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameter indexes start at 1, so params[0] fills the first question mark.
			st.setObject(i + 1, params[i]);
		}
		return st;
	}
}
