// Stand-in of the Bukkit 1.8 API: a player of the stand-in server. What the player gets is printed as
// "[name] ...": messages, titles, sounds and kicks.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements Damageable, OfflinePlayer {
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op, allowFlight, flying, dead;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private float fallDistance;
	private Location location;
	private Scoreboard scoreboard;
	private Player killer;

	/**
	 * As a server in offline mode does, the UUID follows from the name.
	 */
	public Player(String name, Location location, Scoreboard scoreboard) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.scoreboard = scoreboard;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " | subtitle: " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound: " + sound);
	}

	public void kickPlayer(String message) {
		sendMessage("kick: " + message);
		Bukkit.getServer().quit(this);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Nodes are kept lower-cased, as Bukkit does; an operator holds every node.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Health 0 kills the player, as in Bukkit; the last player who hit them counts as the killer.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !dead) {
			dead = true;
			inventory.clear();
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
			killer = null;
		}
	}

	public void damage(double amount, Player damager) {
		killer = damager;
		setHealth(Math.max(0, health - amount));
	}

	public boolean isDead() {
		return dead;
	}

	public Player getKiller() {
		return killer;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean teleport(Player target) {
		return teleport(target.getLocation());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * The hand holds slot 0 of the hotbar.
	 */
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/**
		 * Brings a dead player back with full health, at the first world's spawn unless a listener
		 * sets another respawn location.
		 */
		public void respawn() {
			if (dead) {
				dead = false;
				health = 20;
				PlayerRespawnEvent event = new PlayerRespawnEvent(Player.this, Bukkit.getWorlds().get(0).getSpawnLocation());
				Bukkit.getPluginManager().callEvent(event);
				location = event.getRespawnLocation();
			}
		}
	}

	@Override
	public String toString() {
		return name + " in " + location + " (time " + getWorld().getTime() + ", pvp " + getWorld().getPVP() + "), " + gameMode + ", flight " + allowFlight + ", health " + health
				+ ", fall " + fallDistance + (flying ? ", flying" : "") + (dead ? ", dead" : "") + "\n" + inventory + scoreboard;
	}
}
