// Stand-in of PermissionsEx: the users by lower-cased name.
package ru.tehkode.permissions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class PermissionManager {
	private final Map<String, PermissionUser> users = new ConcurrentHashMap<String, PermissionUser>();

	public PermissionUser getUser(Player player) {
		return getUser(player.getName());
	}

	public PermissionUser getUser(String name) {
		return users.computeIfAbsent(name.toLowerCase(), key -> new PermissionUser());
	}
}
