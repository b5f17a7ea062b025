/*
 * Integration tests that drive the loaded plug-in through console lines and check the text the
 * server prints. Each test starts from the emptied plug-in folder and the cleared tables that
 * StandIn.start prepares. It feeds join, chat, hit, move, tick and other lines through run, then
 * searches the returned text with has and hasNot. Ban and mute state is set and read through call,
 * which invokes the plug-in's static manager methods by reflection. killStats and enable also read
 * the database directly. Durations given to ban and mute are in seconds, as 2592001 reading as 30
 * days shows.
 */
package me.zalbetia.nico;

import static me.zalbetia.nico.CommandsIT.NOPERM;
import static me.zalbetia.nico.CommandsIT.PR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.junit.Test;

/**
 * The listeners, timers and public calls the plug-in answers on the stand-in server.
 */
public class ListenersIT extends StandIn {
	/**
	 * Class names relative to me.zalbetia.nico for call, which loads them through the plug-in's
	 * class loader, so the static state read is the running plug-in's.
	 */
	static final String BAN = "main.MAIN_BANMANAGER", MUTE = "main.MAIN_MUTEMANAGER";

	@Test
	public void blockedCommands() {
		// Only Bob holds system.pl, so his /pl must pass while every listed command from Alice is
		// refused with NOPERM.
		run("join Alice", "join Bob", "perm Bob system.pl");
		for (String cmd : new String[] { "/pl", "/plugins", "/?", "/help 2", "/me winkt", "/tell Bob hi", "/w Bob hi", "/whisper Bob hi" }) {
			has(run("Alice: " + cmd), "[Alice] " + NOPERM);
		}
		// /weather is not in the blocked list, so neither line may print text containing "Rechte".
		hasNot(run("Bob: /pl", "Alice: /weather clear"), "Rechte");
	}

	@Test
	public void unknownCommand() {
		run("join Alice");
		// The plug-in's own reply must replace the server's "Unknown command" line.
		has(run("Alice: /foo bar"), "[Alice] " + PR + "§cDer Befehl §e/foo §cexistiert nicht!");
		// /give, /version and /rl are in the help map, so Server.dispatchCommand answers them; the
		// upper-case /TS must still reach the plug-in's ts command.
		String out = run("Alice: /give Alice stone", "Alice: /version", "Alice: /rl", "Alice: /TS");
		has(out, "/give is a server command", "/version is a server command", "/rl is a server command", "Teamspeak IP");
		hasNot(out, "existiert nicht");
	}

	@Test
	public void rankChat() {
		run("join Alice", "join Bob", "join Carl", "pex user Alice group set Admin", "pex user Bob group set Mod");
		// Alice (Admin) gets the Phoenix prefix and her &a turned into §a, Bob (Mod) keeps &a as
		// typed, <3 becomes ❤ for both, and Carl, with no group, goes out as Console's plain
		// <name> line.
		has(run("Alice: &ahallo <3", "Bob: &ahallo <3", "Carl: &ahallo"), "[Carl] §6Phoenix §7| §6Alice §8» §e§ahallo §c❤", "[Carl] §cMod §7| §cBob §8» §e&ahallo §c❤",
				"[Alice] <Carl> &ahallo");
	}

	@Test
	public void rankChatSwitchedOff() {
		run("join Alice", "join Bob", "join Carl", "op Alice", "pex user Alice group set Admin", "pex user Bob group set Builder", "pex user Carl group set Titan");
		// After Alice, an op, runs /gmute, the Admin and Builder lines still go out, while Carl in
		// Titan is refused and his line reaches nobody.
		String out = run("Alice: /gmute", "Alice: hallo", "Bob: bauen", "Carl: hallo");
		has(out, "[Carl] §4Admin §7| §4Alice §8» §ehallo", "[Carl] §eBuilder §7| §eBob §8» §ebauen", "[Carl] " + PR + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
		hasNot(out, "Carl §8» §ehallo");
	}

	@Test
	public void mute() throws Exception {
		run("join Alice", "join Bob");
		// A one-second mute; by the time Alice's line is handled less than a second is left, so
		// every unit of the duration reads zero.
		call(MUTE, "mute", uuid("Alice"), "Bob", "Spam", 1);
		String out = run("Alice: hallo");
		has(out, "[Alice] §7Du wurdest vom Chat gebannt!", "§7Grund §8§o» §e§oSpam", "§7Dauer §8§o» §e§o§e0 Tag(e) 0 Stunde(n) 0 Minute(n) 0 Sekunde(n)");
		hasNot(out, "[Bob]");
		// Two seconds outlast the one-second mute, so the next line reaches Bob and isMuted turns
		// false.
		Thread.sleep(2000);
		has(run("Alice: wieder da"), "[Bob] <Alice> wieder da");
		assertFalse((Boolean) call(MUTE, "isMuted", uuid("Alice")));
	}

	@Test
	public void ban() throws Exception {
		run("join Alice", "join Bob");
		// Banning an online player kicks her at once: the kick text goes to Alice and Bob sees the
		// leave message.
		call(BAN, "ban", uuid("Alice"), "Bob", "Hacking", 1);
		has(run(), "[Alice] kick: ", "§7Du wurdest vom Server gebannt!\n§7Grund §8» §e§oHacking", "[Bob] " + PR + "§eAlice §7hat den Server verlassen!");
		assertNull(Bukkit.getPlayer("Alice"));
		// A join during the ban is refused at login with the reason and remaining time, so Alice
		// stays offline.
		has(run("join Alice"), "[Alice] kick: ", "§e§oHacking\n§7Dauer §8» §e§o§e0 Tag(e) 0 Stunde(n) 0 Minute(n) 0 Sekunde(n)");
		assertNull(Bukkit.getPlayer("Alice"));
		Thread.sleep(2000);
		has(run("join Alice"), "[Bob] " + PR + "§eAlice §7hat den Server betreten!");
		assertFalse((Boolean) call(BAN, "isBanned", uuid("Alice")));
	}

	@Test
	public void banQueries() throws Exception {
		UUID alice = uuid("Alice"), carl = uuid("Carl");
		// -1 makes the ban permanent: getEnd gives -1 and getRemainingTime gives PERMANENT.
		call(BAN, "ban", alice, "Bob", "Griefing", -1);
		// 90062 s is 86400 + 3600 + 60 + 2, that is 1 d 1 h 1 min 2 s; the assertion below expects
		// 1 s, one less, by the time of the query.
		call(BAN, "ban", carl, "Bob", "Spam", 90062);
		// Sets, because getBannedPlayers may give the two UUID strings in any order.
		assertEquals(new HashSet<>(Arrays.asList(alice.toString(), carl.toString())), new HashSet<>((List<?>) call(BAN, "getBannedPlayers")));
		// 2592001 s is 30 × 86400 + 1, so after the same one-second drop both ban and mute read 30
		// days and 0 seconds.
		call(BAN, "ban", uuid("Dora"), "Bob", "Spam", 2592001);
		call(MUTE, "mute", uuid("Dora"), "Bob", "Spam", 2592001);
		assertEquals("§e30 Tag(e) 0 Stunde(n) 0 Minute(n) 0 Sekunde(n)", call(BAN, "getRemainingTime", uuid("Dora")));
		assertEquals("§e30 Tag(e) 0 Stunde(n) 0 Minute(n) 0 Sekunde(n)", call(MUTE, "getRemainingTime", uuid("Dora")));
		assertEquals("Griefing", call(BAN, "getReason", alice));
		assertEquals(-1L, call(BAN, "getEnd", alice));
		assertEquals("§e§oPERMANENT", call(BAN, "getRemainingTime", alice));
		assertEquals("§e1 Tag(e) 1 Stunde(n) 1 Minute(n) 1 Sekunde(n)", call(BAN, "getRemainingTime", carl));
		// After unban, getEnd gives null and getReason the empty string.
		call(BAN, "unban", carl);
		assertFalse((Boolean) call(BAN, "isBanned", carl));
		assertNull(call(BAN, "getEnd", carl));
		assertEquals("", call(BAN, "getReason", carl));
	}

	@Test
	public void permanentBanAndMuteStay() throws Exception {
		// These are set while the players are offline and must hold when they join.
		call(BAN, "ban", uuid("Alice"), "Bob", "Griefing", -1);
		call(MUTE, "mute", uuid("Bob"), "Alice", "Spam", -1);
		call(MUTE, "mute", uuid("Carl"), "Alice", "Spam", 90062);
		has(run("join Alice"), "[Alice] kick: ", "§e§oPERMANENT");
		assertNull(Bukkit.getPlayer("Alice"));
		has(run("join Bob", "Bob: hallo"), "§7Dauer §8§o» §e§o§e§oPERMANENT");
		// Only days, hours and minutes are checked, so any remaining second count passes.
		has(run("join Carl", "Carl: hallo"), "§7Dauer §8§o» §e§o§e1 Tag(e) 1 Stunde(n) 1 Minute(n)");
		assertTrue((Boolean) call(MUTE, "isMuted", uuid("Bob")));
	}

	@Test
	public void damage() {
		run("join Alice", "join Bob");
		// Bob sees Alice's health before each hit, halved and floored, because Console.hit calls
		// the event before applying damage: 20 gives 10 hearts, and 20 − 5 = 15 gives 7.
		has(run("hit Bob Alice 5", "hit Bob Alice 4"), "[Bob] " + PR + "§3Alice: §e❤❤❤❤❤❤❤❤❤❤ §8§o(§c§o10§8§o)", "[Bob] " + PR + "§3Alice: §e❤❤❤❤❤❤❤ §8§o(§c§o7§8§o)");
	}

	@Test
	public void noFallDamage() {
		run("join Alice");
		has(run("move Alice 3 64 3", "show Alice"), "fall -100.0");
	}

	@Test
	public void voidKillsAndRespawns() {
		run("join Alice", "move Alice 20 64 20");
		// Falling to y = -3 kills Alice; she comes back at the world spawn 0.5 64 0.5 with full
		// health and the sword in slot 0.
		has(run("move Alice 20 -3 20", "show Alice"), "Alice in world 0.5 64.0 0.5", "health 20.0, fall", "slot 0: DIAMOND_SWORD");
	}

	@Test
	public void respawnKitAtSpawn() {
		run("join Alice", "join Bob", "perm Alice system.setspawn", "move Alice 10 70 10", "Alice: /setspawn", "move Alice 30 64 30");
		// 20 damage takes all of Alice's 20 health, so she respawns at the set spawn with the kit
		// listed below.
		String out = run("hit Bob Alice 20", "show Alice");
		has(out, "Alice in world 10.0 70.0 10.0", "health 20.0", "slot 0: DIAMOND_SWORD:0 x1 name §6Respawn-Kit lore [, §7§oDieses Kit erhälst du wenn du gestorben bist!] {DAMAGE_ALL=2, KNOCKBACK=1}",
				"slot 1: BOW", "slot 2: DIAMOND_HELMET", "slot 5: DIAMOND_BOOTS", "slot 6: COOKED_BEEF:0 x32", "slot 7: GOLDEN_APPLE:1 x2", "slot 8: GOLDEN_APPLE:0 x64", "slot 9: ARROW:0 x64");
	}

	@Test
	public void killStats() throws Exception {
		// Alice killing herself gives her the top head at 4 180 75, while 4 180 76 stays air as
		// long as only one player has stats.
		has(run("join Alice", "hit Alice Alice 20", "block world 4 180 75", "block world 4 180 76"), "SKULL PLAYER head of Alice\nAIR");
		// Without system.build and /build the plug-in cancels Bob's placing; the sign at 3 179 75
		// is read back below.
		run("join Bob", "perm Bob system.build", "Bob: /build", "place Bob sign_post 3 179 75");
		// After this, Alice has 1 kill (herself) and 3 deaths, and Bob has 2 kills and 0 deaths.
		run("hit Bob Alice 20", "hit Bob Alice 20");
		Map<String, String> stats = new TreeMap<>();
		try (Connection con = db(); ResultSet rs = con.createStatement().executeQuery("SELECT * FROM STATS")) {
			while (rs.next()) {
				stats.put(rs.getString("UUID"), rs.getInt("KILLS") + "/" + rs.getInt("DEATHS"));
			}
		}
		Map<String, String> expected = new TreeMap<>();
		expected.put(uuid("Bob").toString(), "2/0");
		expected.put(uuid("Alice").toString(), "1/3");
		assertEquals(expected, stats);
		// Bob now leads, so the top head and the #1 sign show him, and Alice moves to the second
		// head.
		has(run("block world 4 180 75", "block world 3 179 75", "block world 4 180 76"), "SKULL PLAYER head of Bob", "SIGN_POST §0#1 | Bob | §8§m", "SKULL PLAYER head of Alice");
	}

	@Test
	public void weather() {
		// The plug-in cancels the weather change, so Console prints "stays".
		has(run("weather world"), "weather in world stays");
	}

	@Test
	public void serverList() {
		// Console's ping starts with 20 players; the listener sets 1 and replaces the MOTD.
		has(run("ping"), "§8» §3Dein §eSurvival §3Server §8× §a1.8.x\n§8» §c§lKeine MOTD wurde gesetzt!", "max players: 1");
	}

	@Test
	public void joinAndQuit() {
		has(run("join Alice", "join Bob", "show Bob"), "[Alice] " + PR + "§eBob §7hat den Server betreten!", "SIDEBAR §a§lBob: §5=5 §c➥ §7Website=4", "team nnn");
		has(run("quit Bob"), "[Alice] " + PR + "§eBob §7hat den Server verlassen!");
	}

	@Test
	public void tabRanks() {
		// 120 ticks let the tab teams refresh, putting Alice, now Owner, into team aaa.
		has(run("join Bob", "join Alice", "pex user Alice group set Owner", "tick 120", "show Bob"), "team aaa §4Owner §7| §4: Alice");
	}

	@Test
	public void autoBroadcast() {
		run("join Alice");
		// Nothing goes out through tick 1199; the 1200th tick sends the first message, and 1200
		// more ticks send the next.
		hasNot(run("tick 1199"), "➥");
		has(run("tick"), "[Alice] §c➥ §7Offizeler Bauserver vom §eBauteam §6§lBauserver§7!");
		has(run("tick 1200"), "[Alice] §c➥ §7Um uns beizutreten, bau auf einem §bPlot§7!");
	}

	@Test
	public void enable() throws Exception {
		String config = new String(Files.readAllBytes(new File("plugins/system/config.yml").toPath()), StandardCharsets.UTF_8);
		has(config, "# ===============[Made by buildnetwork.example]===============", "Keine Rechte: '&cDu hast dazu keine Rechte&8!'", "'5': §c➥ &7Das §eBauteam");
		has(new String(Files.readAllBytes(new File("plugins/system/MySQL.yml").toPath()), StandardCharsets.UTF_8), "Host: localhost");
		try (Connection con = db(); ResultSet rs = con.getMetaData().getTables(null, null, "%", null)) {
			List<String> tables = new java.util.ArrayList<>();
			while (rs.next()) {
				tables.add(rs.getString("TABLE_NAME"));
			}
			assertTrue(tables.toString(), tables.containsAll(Arrays.asList("BANSYSTEM", "MUTESYSTEM", "STATS")));
		}
		for (String cmd : new String[] { "tphere", "tpall", "tc", "pvp", "rang", "ts", "skype", "kopf", "night", "kickall", "day", "ci", "clear", "clearinv", "tp",
				"globalmute", "gmute", "rename", "fly", "bc", "cc", "setmotd", "gm", "gamemode", "whitelist", "setspawn", "spawn", "build", "tpahere", "tpaccept",
				"tpadeny" }) {
			assertNotNull(cmd, Bukkit.getPluginCommand(cmd));
		}
		// The last listener registered.
		run("join Alice");
		// Placing stone must be cancelled, so the block stays air.
		has(run("place Alice stone 1 64 1", "block world 1 64 1"), "AIR");
	}

	@Test
	public void whitelistFile() throws Exception {
		new File("plugins/system/Whitelist.yml").delete();
		// Replaces the file with a whitelist that is switched on and lists only Bob.
		Files.write(new File("plugins/system/Whitelist.yml").toPath(), "Whitelist:\n  Aktiviert: true\n  Spieler:\n  - Bob\n".getBytes(StandardCharsets.UTF_8));
		has(run("join Alice", "join Bob"), "[Alice] kick: ", "[Bob] " + PR + "§eBob §7hat den Server betreten!");
		// Bob, made op, adds Alice; the file must then list her after Bob, and her next join
		// succeeds.
		run("op Bob", "Bob: /whitelist add Alice");
		has(new String(Files.readAllBytes(new File("plugins/system/Whitelist.yml").toPath()), StandardCharsets.UTF_8), "- Bob\n  - Alice");
		has(run("join Alice"), "§eAlice §7hat den Server betreten!");
	}
}
