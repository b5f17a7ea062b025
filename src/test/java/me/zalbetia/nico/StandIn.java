package me.zalbetia.nico;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.junit.After;
import org.junit.Before;

/**
 * Each test gets a new stand-in server in its folder target/server, which loads the built plug-in
 * from plugins/system.jar, with no plug-in data yet and empty tables in the MariaDB of the default
 * settings.
 */
public abstract class StandIn {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void start() throws Exception {
		File[] data = new File("plugins/system").listFiles();
		for (File file : data == null ? new File[0] : data) {
			file.delete();
		}
		console = new Console(new PrintStream(out, true, "UTF-8"));
		try (Connection con = db(); Statement st = con.createStatement()) {
			for (String table : new String[] { "BANSYSTEM", "MUTESYSTEM", "STATS" }) {
				st.executeUpdate("DELETE FROM " + table);
			}
		}
	}

	@After
	public void stop() {
		Bukkit.getServer().stop();
	}

	/**
	 * Runs the console lines and gives what was printed since the last run, such as a kick.
	 */
	protected String run(String... lines) {
		for (String line : lines) {
			console.line(line);
		}
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	protected static Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/system", "system", "system");
	}

	/**
	 * Calls a public static method of the plug-in's classes as the server loaded them, such as
	 * call("main.MAIN_BANMANAGER", "ban", ...).
	 */
	protected static Object call(String className, String method, Object... args) throws Exception {
		ClassLoader loader = Bukkit.getPluginManager().getPlugin("system").getClass().getClassLoader();
		for (Method m : loader.loadClass("me.zalbetia.nico." + className).getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == args.length) {
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	protected static UUID uuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

	protected static void has(String text, String... parts) {
		for (String part : parts) {
			assertTrue("no \"" + part + "\" in:\n" + text, text.contains(part));
		}
	}

	protected static void hasNot(String text, String... parts) {
		for (String part : parts) {
			assertFalse("\"" + part + "\" in:\n" + text, text.contains(part));
		}
	}
}
