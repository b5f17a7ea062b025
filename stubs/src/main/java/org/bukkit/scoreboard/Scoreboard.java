// Stand-in of the Bukkit 1.8 API: a board with its objectives and teams; teams may be changed from
// other threads.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
	final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	public synchronized Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public synchronized Team getTeam(String name) {
		return teams.get(name);
	}

	@Override
	public synchronized String toString() {
		StringBuilder text = new StringBuilder();
		for (Objective objective : objectives.values()) {
			text.append(objective);
		}
		for (Team team : teams.values()) {
			text.append(team);
		}
		return text.toString();
	}
}
