// Stand-in of PermissionsEx: one group a user ("default" until set) for each run of the server, and its
// console command "pex user <name> group set <group>".
package ru.tehkode.permissions.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx {
	private static Server server;
	private static PermissionManager manager;

	public static synchronized PermissionManager getPermissionManager() {
		if (server != Bukkit.getServer()) {
			server = Bukkit.getServer();
			manager = new PermissionManager();
		}
		return manager;
	}

	public static boolean onCommand(CommandSender sender, String[] args) {
		if (args.length == 5 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("group") && args[3].equalsIgnoreCase("set")) {
			getPermissionManager().getUser(args[1]).setGroup(args[4]);
			sender.sendMessage("User " + args[1] + " is now in group " + args[4]);
			return true;
		}
		sender.sendMessage("Usage: pex user <name> group set <group>");
		return false;
	}
}
