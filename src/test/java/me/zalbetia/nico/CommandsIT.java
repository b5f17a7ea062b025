/*
 * Each test scripts a scene with run: players join, get permissions, move, chat, type commands as
 * "Name: /cmd" and let ticks pass. It then checks the returned text with has and hasNot, sometimes
 * also Bukkit's world state directly. Expected lines carry the receiving player's name in
 * brackets, which is how a test tells who saw a message.
 */
package me.zalbetia.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

/**
 * The commands, typed by players on the stand-in server.
 */
public class CommandsIT extends StandIn {
	/**
	 * PR is the prefix the commands put before their lines; NOPERM is the refusal text that
	 * follows it.
	 */
	static final String PR = "§6§lBauserver §8» §7";
	static final String NOPERM = PR + "§cDu hast dazu keine Rechte§8!";

	@Test
	public void tphere() {
		// The target is moved away first, so finding it at the sender's 0.5 64.0 0.5 afterwards
		// proves it was pulled.
		run("join Alice", "join Bob", "perm Alice system.tphere", "move Bob 10 64 10");
		has(run("Alice: /tphere Bob", "show Bob"), "Du hast §eBob §7zu dir teleportiert!", "Bob in world 0.5 64.0 0.5");
	}

	@Test
	public void tpall() {
		run("join Alice", "join Bob", "join Carl", "perm Alice system.tpall", "move Alice 5 64 5");
		// Both other players must end at the sender's 5 64 5, and the sender receives the
		// broadcast too.
		has(run("Alice: /tpall", "show Bob", "show Carl"), "[Bob] " + PR + "Ihr wurdet alle zu §eAlice", "[Alice] " + PR + "Ihr wurdet",
				"Bob in world 5.0 64.0 5.0", "Carl in world 5.0 64.0 5.0");
	}

	@Test
	public void teamchat() {
		run("join Alice", "join Bob", "join Carl", "perm Alice system.teamchat", "perm Bob system.teamchat");
		// Only holders of system.teamchat receive the line, so the third player must see nothing.
		String out = run("Alice: /tc Treffen um 8");
		has(out, "[Bob] §e§lTEAMCHAT §8» §cAlice §8»§b§o Treffen um 8", "[Alice] §e§lTEAMCHAT");
		hasNot(out, "[Carl]");
	}

	@Test
	public void pvp() {
		run("join Alice", "join Bob", "world arena", "perm Alice system.togglepvp");
		// With PvP off the 4-point hit leaves 20.0 health; after /pvp an the same hit leaves 16.0.
		// The flag is also read on a second world, since the command switches every world.
		has(run("Alice: /pvp aus", "hit Bob Alice 4", "show Alice"), "[Bob] " + PR + "PvP wurde in allen Welten §cDeaktiviert", "health 20.0");
		assertFalse(Bukkit.getWorld("arena").getPVP());
		has(run("Alice: /pvp an", "hit Bob Alice 4", "show Alice"), "[Bob] " + PR + "PvP wurde in allen Welten §aAktiviert", "health 16.0");
		assertTrue(Bukkit.getWorld("arena").getPVP());
	}

	@Test
	public void rang() {
		run("join Alice", "join Bob", "perm Alice system.rang");
		has(run("Alice: /rang Bob Owner"), "[Bob] §7Der Spieler §e§oBob §7hat einen neuen Rang erhalten!", "[Alice] §7Rang: §e§oOwner");
		// After the rank change, the player's chat line carries the rank prefix.
		has(run("Bob: hallo"), "[Alice] §4Owner §7| §4Bob §8» §ehallo");
	}

	@Test
	public void tsAndSkype() {
		run("join Alice");
		has(run("Alice: /ts", "Alice: /skype"), "[Alice] " + PR + "§7Unsere Teamspeak IP | §eTs.yourserver.example",
				"[Alice] " + PR + "Skype-Account §8» §eexampleuser");
	}

	@Test
	public void kopf() {
		run("join Alice", "perm Alice system.kopf");
		has(run("Alice: /kopf Notch", "show Alice"), "Du hast den Kopf von §eNotch §7erhalten!", "slot 0: SKULL_ITEM:3 x1 owner Notch");
	}

	@Test
	public void dayAndNight() {
		run("join Alice", "perm Alice System.day", "perm Alice system.night", "world nether");
		// Without a world argument, /night sets the default world to 15000 ticks; /day nether sets
		// the named world to 500; the console can run night as well.
		has(run("Alice: /night"), "[Alice] " + PR + "§7Die Zeit wurde auf §eNacht §7umgestellt !");
		assertEquals(15000, Bukkit.getWorld("world").getTime());
		has(run("Alice: /day nether"), "[Alice] " + PR + "§7Die Zeit wurde auf §eTag §7umgestellt !");
		assertEquals(500, Bukkit.getWorld("nether").getTime());
		has(run("night nether"), "[Alice] " + PR + "§7Die Zeit wurde auf §eNacht §7umgestellt !");
		assertEquals(15000, Bukkit.getWorld("nether").getTime());
	}

	@Test
	public void clearinv() {
		run("join Alice", "join Bob", "perm Alice System.clear", "hold Alice stone", "hold Bob dirt");
		// Both forms are tried, /ci on oneself and /clearinv on another, and no slot 0 line may
		// remain for either player.
		String out = run("Alice: /ci", "Alice: /clearinv Bob", "show Alice", "show Bob");
		has(out, "Dein Inventar wurde gecleart !", "Das Inventar von§e Bob §7wurde gecleart !", "[Bob] " + PR + " §7Dein Inventar wurde von§e Alice");
		hasNot(out, "slot 0");
	}

	@Test
	public void tp() {
		run("join Alice", "join Bob", "perm Alice system.tp", "move Bob 7 64 7");
		has(run("Alice: /tp Bob", "show Alice"), "Du hast dich zu §eBob §7teleportiert!", "Alice in world 7.0 64.0 7.0");
	}

	@Test
	public void globalmute() {
		run("join Alice", "join Bob", "perm Alice system.globalmute", "pex user Bob group set Spieler");
		// While chat is off, the member of the Spieler group gets the deactivated notice and the
		// message never appears.
		String out = run("Alice: /gmute", "Bob: hallo");
		has(out, "[Bob] " + PR + "Der Chat wurde von §eAlice §cDeaktiviert§7!", "[Bob] " + PR + "§cDer Chat ist deaktiviert");
		hasNot(out, "§ehallo");
		// /gmute and /globalmute reach the same toggle, so this second call opens chat again.
		has(run("Alice: /globalmute", "Bob: wieder da"), "Der Chat wurde von §eAlice §aAktiviert§7!", "[Alice] §7Bob §8» §ewieder da");
	}

	@Test
	public void rename() {
		run("join Alice", "perm Alice system.rename", "hold Alice diamond_sword");
		has(run("Alice: /rename &cScharfe Klinge", "show Alice"), "Dein Item heißt nun §f§cScharfe Klinge§7!", "slot 0: DIAMOND_SWORD:0 x1 name §cScharfe Klinge");
	}

	@Test
	public void fly() {
		run("join Alice", "join Bob", "perm Alice system.fly", "perm Bob system.fly", "perm Bob system.fly.admin", "world ASkyBlock");
		// In the extra world, a player without system.fly.admin fails at first and succeeds only
		// after the move to 0 64 0 there; the admin node holder can switch flying on and off.
		has(run("Alice: /fly an", "show Alice"), "§cDu kannst nur auf deiner Insel Fliegen!", "flight false");
		has(run("move Alice 0 64 0 ASkyBlock", "Alice: /fly an", "show Alice"), "Fly-Modus wurde §aAktiviert§7!", "flight true");
		has(run("Bob: /fly an", "show Bob"), "Fly-Modus wurde §aAktiviert§7!", "flight true");
		has(run("Bob: /fly aus", "show Bob"), "Fly-Modus wurde §cDeaktiviert§7!", "flight false");
	}

	@Test
	public void bc() {
		run("join Alice", "join Bob", "perm Alice system.bc");
		has(run("Alice: /bc Wartung &aheute"), "[Bob] " + PR + "Wartung §aheute", "[Alice] " + PR + "Wartung §aheute");
	}

	@Test
	public void cc() {
		run("join Alice", "join Bob", "perm Alice system.cc");
		String out = run("Alice: /cc");
		has(out, "[Bob] " + PR + "Der Chat wurde von §e§lAlice §7geleert.", "[Alice] " + PR + "Der Chat wurde");
		// Every other player gets 150 empty lines, counted by splitting on the empty tagged line;
		// the sender gets none.
		assertEquals(150, out.split("\\[Bob\\] \n", -1).length - 1);
		hasNot(out, "[Alice] \n");
		// A player without system.cc only clears their own chat, so nobody else sees anything.
		out = run("Bob: /cc");
		has(out, "[Bob] " + PR + "Du hast deinen Chat gereinigt.");
		hasNot(out, "[Alice]");
	}

	@Test
	public void setmotd() throws Exception {
		run("join Alice", "perm Alice system.motd");
		has(run("Alice: /setmotd Willkommen &aheute"), "Deine Neue MOTD: §8» §fWillkommen §aheute");
		// The raw & text is saved as Zeile2 in Motd.yml, while the ping shows it with § colours.
		has(new String(Files.readAllBytes(new File("plugins/system/Motd.yml").toPath()), StandardCharsets.UTF_8), "Zeile2: Willkommen &aheute");
		has(run("ping"), "§8» Willkommen §aheute", "max players: 1");
	}

	@Test
	public void gm() {
		run("join Alice", "join Bob", "perm Alice system.gamemode", "perm Alice system.gamemode.other");
		// 1 gives creative mode and 2 adventure mode; with a player named, that player is switched
		// and told as well.
		has(run("Alice: /gm 1", "show Alice"), "Du bist nun im Modus: §eKREATIV", "CREATIVE");
		has(run("Alice: /gamemode 2 Bob", "show Bob"), "§eBob §7ist nun im Modus: §eADVENTURE", "[Bob] " + PR + "Du bist nun im Modus: §eADVENTURE", "ADVENTURE");
	}

	@Test
	public void whitelist() {
		run("join Alice", "perm Alice system.whitelist");
		has(run("Alice: /whitelist add Bob", "Alice: /whitelist an"), "Der Spieler §eBob §7wurde gewhitelistet.", "Die §eWhitelist §7wurde §aAktiviert§7!");
		// With the list on, an unlisted join is kicked with the whitelist line and a listed one
		// gets in. After removal and switching the list off, the unlisted player joins too.
		has(run("join Carl"), "[Carl] kick: " + PR + "§cDu bist nicht auf der §eWhitelist§c!");
		has(run("join Bob", "Alice: /whitelist list"), "§eBob §7hat den Server betreten!", "[Alice] " + PR + "§eBob");
		has(run("Alice: /whitelist remove Bob", "Alice: /whitelist aus", "join Carl"), "von der Whitelist entfernt!", "§cDeaktiviert", "§eCarl §7hat den Server betreten!");
	}

	@Test
	public void setspawnAndSpawn() {
		run("join Alice", "perm Alice system.setspawn", "move Alice 10 70 10");
		has(run("Alice: /setspawn"), "Der §eSpawn §7wurde gesetzt!");
		// 99 ticks show the subtitles 5 down to 1 and leave the player in place; the single tick
		// after that (100 ticks, five seconds at 20 a second) moves the player to 10 70 10.
		String out = run("move Alice 50 64 50", "Alice: /spawn", "tick 99", "show Alice");
		has(out, "Du wirst in §e5 Sekunden §7teleportiert!", "subtitle: §c5", "subtitle: §c4", "subtitle: §c3", "subtitle: §c2", "subtitle: §c1", "Alice in world 50.0");
		has(run("tick", "show Alice"), "Du wurdest zum §eSpawn §ateleportiert!", "Alice in world 10.0 70.0 10.0");
	}

	@Test
	public void build() {
		run("join Alice", "perm Alice system.build");
		// Outside build mode the placed stone never appears. The first /build allows building and
		// gives creative; the second gives adventure, and then breaking is cancelled so the stone
		// stays.
		has(run("place Alice stone 1 64 1", "block world 1 64 1"), "AIR");
		has(run("Alice: /build", "place Alice stone 1 64 1", "block world 1 64 1", "show Alice"), "Du kannst nun bauen!", "STONE", "CREATIVE");
		has(run("Alice: /build", "break Alice 1 64 1", "block world 1 64 1", "show Alice"), "Du kannst nun nicht mehr bauen!", "STONE", "ADVENTURE");
	}

	@Test
	public void kickall() {
		run("join Alice", "join Bob", "join Carl", "perm Alice system.kickall", "perm Carl system.kickall");
		// Players without system.kickall are kicked with the reason and the sender's name. A
		// holder stays online and gets a notice, and the kicked player is no longer found.
		has(run("Alice: /kickall Wartung heute"), "[Bob] kick: ", "Grund §8» §eWartung heute\n§7Von §8» §eAlice", "[Carl] " + PR + " Es wurden alle §eSpieler §7vom §eServer §7gekickt!");
		assertNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	public void tpahere() {
		run("join Alice", "join Bob", "perm Alice system.tpahere", "perm Bob system.tpaccept", "perm Bob system.tpadeny", "move Alice 5 64 5");
		// The request names its answer commands in brackets, since the chat line has no click. A
		// denial leaves the target where it was and an acceptance moves it to the requester. Once
		// a request is answered, no expiry message follows even 2400 ticks later.
		has(run("Alice: /tpahere Bob"), "[Bob] " + PR + "Du hast eine TPAHERE-Anfrage von §eAlice §7bekommen!", "§a[Annehmen] §8(§7/tpaccept Alice§8) §c[Ablehnen] §8(§7/tpadeny Alice§8)");
		has(run("Bob: /tpadeny Alice", "show Bob"), "[Alice] " + PR + "§eBob §7hat deine TPAHERE-Anfrage §cabgelehnt§7!", "Bob in world 0.5");
		has(run("Alice: /tpahere Bob", "Bob: /tpaccept Alice", "show Bob"), "[Alice] " + PR + "§eBob §7hat deine TPAHERE-Anfrage angenommen!", "Bob in world 5.0 64.0 5.0");
		hasNot(run("tick 2400"), "ausgelaufen");
	}

	@Test
	public void reload() {
		run("join Alice", "op Alice");
		// The old plugin object is kept to show that /reload loads a new instance. The command
		// must not hit the unknown-command filter, and commands still answer afterwards.
		Object before = Bukkit.getPluginManager().getPlugin("system");
		String out = run("Alice: /reload");
		has(out, "[Alice] " + PR + "§aDas System wird aktualisiert!", "[Alice] " + PR + "§aDas System wurde erfolgreich aktualisiert!");
		hasNot(out, "existiert nicht");
		assertNotSame(before, Bukkit.getPluginManager().getPlugin("system"));
		has(run("Alice: /ts"), "Teamspeak IP");
	}

	@Test
	public void refusedPermissions() {
		run("join Alice", "join Bob");
		for (String cmd : new String[] { "/tphere Bob", "/tpall", "/tc hi", "/pvp an", "/rang Bob Owner", "/kopf Bob", "/day", "/night", "/tp Bob", "/gmute",
				"/rename x", "/fly an", "/bc hi", "/setmotd x", "/gm 1", "/gm 1 Bob", "/whitelist list", "/setspawn", "/kickall x", "/tpahere Bob",
				"/tpaccept Bob", "/tpadeny Bob" }) {
			// With no permissions at all, each command must answer with the shared no-rights line.
			has(run("Alice: " + cmd), "[Alice] " + NOPERM);
		}
		// /ci has its own refusal text, and a refused /build leaves the player in survival mode.
		has(run("Alice: /ci"), "[Alice] §6§lBauserver §8» §cDu hast keine Rechte auf diesen Befehl !");
		has(run("Alice: /build", "show Alice"), "SURVIVAL");
	}

	@Test
	public void usageLines() {
		run("join Alice", "join Bob", "op Alice");
		String[][] usages = { { "/tphere", "/tphere <Spieler>" }, { "/tp", "/tp <Spieler>" }, { "/tpahere", "/tpa <Spieler>" }, { "/pvp", "/pvp an/aus" },
				{ "/pvp vielleicht", "/pvp an/aus" }, { "/rang Bob", "/rang <Spieler> <Gruppe>" }, { "/kopf", "/kopf <Spieler>" }, { "/fly", "/fly an/aus" },
				{ "/fly hoch", "/fly an/aus" }, { "/gm", "/gm 1/2/3/0" }, { "/gm 5", "/gm 1/2/3/0" }, { "/kickall", "/kickall <Grund>" },
				{ "/setmotd", "/setmotd <Text>" }, { "/whitelist", "/whitelist add/remove/an/aus/list" }, { "/whitelist add", "/whitelist add <Spieler>" },
				{ "/bc", "/bc <Text>" }, { "/rename", "/rename <Name>" }, { "/tpaccept", "/tpaccept <Spieler>" }, { "/tpadeny", "/tpadeny <Spieler>" } };
		// An op runs each input with arguments missing or invalid and must get the paired text
		// after "Nutze:"; /tpahere answers with /tpa.
		for (String[] usage : usages) {
			has(run("Alice: " + usage[0]), "[Alice] " + PR + "§cNutze: " + usage[1]);
		}
		// /clear words it differently, with Verwendung instead of Nutze.
		has(run("Alice: /clear Bob Carl"), "§cVerwendung: §b/clear <Spieler>");
	}

	@Test
	public void targetsNotOnlineOrSelf() {
		run("join Alice", "op Alice");
		// A target who never joined gives the not-online line; naming oneself gives the self line.
		for (String cmd : new String[] { "/tphere Carl", "/tp Carl", "/tpahere Carl", "/gm 1 Carl" }) {
			has(run("Alice: " + cmd), PR + "§cDieser Spieler ist nicht online!");
		}
		has(run("Alice: /clear Carl"), "§6§lBauserver §8» §cDieser Spieler ist Offline!");
		for (String cmd : new String[] { "/tphere Alice", "/tp Alice", "/tpahere Alice", "/gm 1 Alice" }) {
			has(run("Alice: " + cmd), PR + "§cDu kannst das nicht an dir selber ausführen!");
		}
	}

	@Test
	public void stateErrors() {
		run("join Alice", "join Bob", "op Alice");
		// An op passes every permission check, so each step reaches a state check instead: an
		// empty hand, no request, PvP already on, fly already off or on, an empty list, a
		// duplicate or absent whitelist entry.
		has(run("Alice: /rename Klinge"), "§cDu hast kein Item in der Hand!");
		has(run("Alice: /tpaccept Bob"), "§cDu hast keine TPAHERE-Anfrage von diesem Spieler!");
		has(run("Alice: /pvp an"), "§cPvP ist breits Aktiviert!");
		has(run("Alice: /fly aus"), "§cDu hast bereits den Fly-Modus Deaktiviert!");
		has(run("Alice: /fly an", "Alice: /fly an"), "§cDu hast bereits den Fly-Modus Aktiviert!");
		has(run("Alice: /whitelist list"), "§cEs sind keine Spieler auf der Whitelist!");
		has(run("Alice: /whitelist add Bob", "Alice: /whitelist add Bob"), "§cDieser Spieler ist bereits auf der Whitelist!");
		has(run("Alice: /whitelist remove Carl"), "§cDieser Spieler ist nicht auf der Whitelist!");
	}

	@Test
	public void tpahereExpires() {
		run("join Alice", "join Bob", "perm Alice system.tpahere", "perm Bob system.tpaccept", "Alice: /tpahere Bob");
		// A request lasts exactly 2400 ticks: the first 2399 pass quietly, the next one tells both
		// sides, and the request is gone.
		hasNot(run("tick 2399"), "ausgelaufen");
		has(run("tick"), "[Alice] " + PR + "Die TPAHERE-Anfrage an §eBob §7ist ausgelaufen!", "[Bob] " + PR + "Die TPAHERE-Anfrage von §eAlice §7ist ausgelaufen!");
		has(run("Bob: /tpaccept Alice"), "§cDu hast keine TPAHERE-Anfrage von diesem Spieler!");
		// A second request to the same target, 100 ticks later, replaces the first one. 2300 more
		// ticks reach tick 2400 of the first request, yet no expiry may show, and the newer
		// requester can still be accepted.
		run("join Carl", "perm Carl system.tpahere", "Alice: /tpahere Bob", "tick 100", "Carl: /tpahere Bob");
		hasNot(run("tick 2300"), "ausgelaufen");
		has(run("Bob: /tpaccept Carl"), "[Carl] " + PR + "§eBob §7hat deine TPAHERE-Anfrage angenommen!");
	}

	@Test
	public void spawnCountdownCancelled() {
		run("join Alice", "join Bob");
		// Moving to 0.9 64 0.9 mid-countdown must not cancel it, and a second /spawn meanwhile is
		// refused.
		hasNot(run("Alice: /spawn", "tick 20", "move Alice 0.9 64 0.9"), "abgebrochen");
		has(run("Alice: /spawn"), "§cDu wirst bereits teleportiert!");
		// Moving to 2 64 0.5 cancels: the subtitle is cleared, the error shown, and no spawn
		// teleport follows; a hit cancels the same way.
		String out = run("move Alice 2 64 0.5", "tick 100", "show Alice");
		has(out, "subtitle: §f", "§cTeleport-Vorgang abgebrochen!", "Alice in world 2.0 64.0 0.5");
		hasNot(out, "zum §eSpawn");
		out = run("Alice: /spawn", "hit Bob Alice 1", "tick 100");
		has(out, "§cTeleport-Vorgang abgebrochen!");
		hasNot(out, "zum §eSpawn");
	}

	@Test
	public void consoleSenderRefused() {
		String[] commands = { "tphere Bob", "tpall", "tc hi", "pvp an", "rang Bob Owner", "ts", "skype", "kopf Bob", "tp Bob", "gmute", "rename x", "fly an", "bc hi",
				"cc", "setmotd x", "gm 1", "whitelist list", "setspawn", "spawn", "kickall x", "tpahere Bob", "tpaccept Bob" };
		// Each command from the console must print Nein! once. Splitting with limit -1 keeps the
		// trailing empty piece, so the piece count minus one equals the number of commands.
		assertEquals(commands.length, run(commands).split("Nein!\n", -1).length - 1);
	}
}
