/*
 * Toggles a build mode for players holding system.build. The static allow list records who is in
 * it: entering switches the player to creative, leaving switches them to adventure. Each switch
 * sends a configured prefixed message, with & turned into the § colour sign.
 */
package me.zalbetia.nico.cmd;

import java.util.ArrayList;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_BUILD implements CommandExecutor {

	/**
	 * Static, so the list is shared by every instance and is reachable from other classes;
	 * membership decides which way the toggle goes.
	 */
	public static ArrayList<Player>allow = new ArrayList<>();
	
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(!(sender instanceof Player)) {
    		sender.sendMessage("Nein!");
    		return true;
    	}
    	Player p = (Player) sender;
    	
    	// Without the permission, the command does nothing and sends no reply.
    	if(p.hasPermission("system.build")) {
			if(allow.contains(p)) {
				allow.remove(p);
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Build.off").replaceAll("&", "§"));
			}else {
				allow.add(p);
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Build.on").replaceAll("&", "§"));
			}
    	
    	}
    	return true;
    }
    
}
