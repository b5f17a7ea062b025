// Stand-in of the Bukkit 1.8 API: a team of one board; a player is on one team of a board at most.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {
	private final Scoreboard board;
	private final String name;
	private final Set<String> players = new LinkedHashSet<String>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public void setPrefix(String prefix) {
		synchronized (board) {
			this.prefix = prefix;
		}
	}

	public void addPlayer(OfflinePlayer player) {
		synchronized (board) {
			for (Team team : board.teams.values()) {
				team.players.remove(player.getName());
			}
			players.add(player.getName());
		}
	}

	@Override
	public String toString() {
		return "  team " + name + " " + prefix + ": " + String.join(", ", players) + "\n";
	}
}
