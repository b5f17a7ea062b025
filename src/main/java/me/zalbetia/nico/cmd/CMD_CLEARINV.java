/*
 * Clears a player's inventory and needs System.clear. With no arguments it clears the sender's own
 * inventory; with one name it clears that online player's inventory and messages both sides. The
 * console can use it only with a name.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_CLEARINV implements CommandExecutor {

    private static Object plugin;

    public CMD_CLEARINV(MAIN_MAIN plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        final CommandSender p = sender;
        // The permission is checked before the arguments are read, so a sender without it gets the
        // no-permission message whatever they typed.
        if(!p.hasPermission("System.clear")) {
            p.sendMessage(MAIN_MAIN.noperm);
            return true;
        }
        if(args.length == 0) {
            // The console has no inventory of its own.
            if(!(p instanceof Player)) {
                p.sendMessage("Nein!");
                return true;
            }
            p.sendMessage(MAIN_MAIN.pr + " §7Dein Inventar wurde gecleart !");
            ((Player) p).getInventory().clear();
            return true;
        }
        if(args.length == 1) {
            // Bukkit.getPlayer finds online players only, so an offline or unknown name gives null
            // and the not-online message.
            final Player t = Bukkit.getPlayer(args[0]);
            if(t == null) {
                p.sendMessage(MAIN_MAIN.nonline);
                return true;
            }
            p.sendMessage(MAIN_MAIN.pr + " §7Das Inventar von§e " + t.getName() + " §7wurde gecleart !");
            t.getInventory().clear();
            t.sendMessage(MAIN_MAIN.pr + " §7Dein Inventar wurde von§e " + p.getName() + " §7gecleart !");
        }else {
        	p.sendMessage(MAIN_MAIN.pr + "§cVerwendung: §b/clear <Spieler>");
            // Two or more arguments get the usage line. Returning false also makes Bukkit print
            // the command's registered usage text.
            return false;
        }
        return true;
    }
    
}
