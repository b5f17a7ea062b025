/*
 * Builds a sidebar and rank teams on Bukkit scoreboards and keeps team membership refreshed from
 * PermissionsEx groups. createScoreboard gives one player a fresh board with a fixed info sidebar
 * and fourteen prefixed teams, filled with every online player. run2 starts a repeating task that
 * passes each online player's current board to update2, which reapplies prefixes and memberships.
 * update2 finds teams by name, so it depends on boards built by createScoreboard. The SB field
 * holds only the most recently built board.
 */
package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_TAB {

	   /**
	    * Replaced by each createScoreboard call; older boards stay reachable only through the
	    * players they were given to.
	    */
	   private Scoreboard SB;  

	   /**
	    * Starts a main-thread task with no initial delay that repeats every 3 ticks.
	    */
	   public void run(){
	         	new BukkitRunnable(){

			@Override
			 public void run() {
          for(Player player : Bukkit.getOnlinePlayers()){
          }
            }
		
	         }.runTaskTimer(MAIN_MAIN.plugin, 0L, 3L);
	   }
	   
	   /**
	    * Starts a task that waits 120 ticks and then repeats every 120 ticks, which is 6 seconds
	    * at 20 ticks per second.
	    */
	   public void run2(){
	         	new BukkitRunnable(){

			@Override
			 public void run() {
            	 for(Player p : Bukkit.getOnlinePlayers()) {
            	 // Passes whatever board the player currently has. update2 needs teams aaa to nnn
            	 // on that board, and boards from createScoreboard have them.
            	 update2(p.getScoreboard());
            	 }
            }
		
	         }.runTaskTimer(MAIN_MAIN.plugin, 120L, 120L); 
	   }
	   
/**
 * Each call builds a new board, stores it in SB and shows it only to p. Every online player is
 * sorted into teams on p's board, but other players' boards are not touched.
 */
public void createScoreboard(Player p){
	      PermissionManager pex = PermissionsEx.getPermissionManager();
          SB = Bukkit.getScoreboardManager().getNewScoreboard();
          // The dummy criterion means these scores change only when code sets them.
          Objective obj = SB.registerNewObjective("Mage", "dummy");
          obj.setDisplaySlot(DisplaySlot.SIDEBAR);
          obj.setDisplayName("§a§l" + p.getName());
          
          // Sidebar lines sort by score from high to low, so these six lines run top to bottom
          // from 5 to 0. The entries §5 and §7 hold only a colour code and show as blank spacer
          // lines; they differ so that each entry name stays unique.
          obj.getScore("§5").setScore(5);
          obj.getScore("§c➥ §7Website").setScore(4);
          obj.getScore("§bwebsite.example").setScore(3);
          obj.getScore("§7").setScore(2);
          obj.getScore("§c➥ §7Teamspeak").setScore(1);
          obj.getScore("§bvoice.example").setScore(0);

         // Team names aaa to nnn follow the rank order below. update2 looks teams up by these
         // exact names.
         Team owner = SB.registerNewTeam("aaa");
         Team admin = SB.registerNewTeam("bbb");
         Team dev = SB.registerNewTeam("ccc");
         
         Team srmod = SB.registerNewTeam("ddd");
         Team mod = SB.registerNewTeam("eee");
         Team sup = SB.registerNewTeam("fff");
         Team tsup = SB.registerNewTeam("ggg");
         
         Team builder = SB.registerNewTeam("hhh");
         Team yt = SB.registerNewTeam("iii");
         
         Team magic = SB.registerNewTeam("jjj");
         Team ultra = SB.registerNewTeam("kkk");
         Team elite = SB.registerNewTeam("lll");
         Team titan = SB.registerNewTeam("mmm");
         Team spieler = SB.registerNewTeam("nnn");
         
         owner.setPrefix("§4Owner §7| §4");
         admin.setPrefix("§6Phoenix §7| §6");
         dev.setPrefix("§bDev §7| §b");
         
         srmod.setPrefix("§cSrMod §7| §c");
         mod.setPrefix("§cMod §7| §c");
         sup.setPrefix("§aSup §7| §a");
         tsup.setPrefix("§aT-Sup §7| §a");
         
         builder.setPrefix("§ePho §7| §e");
         yt.setPrefix("§5");
         
         magic.setPrefix("§9");
         ultra.setPrefix("§3");
         elite.setPrefix("§6");
         titan.setPrefix("§d");
         spieler.setPrefix("§7");
   
         
        
         // Checks run in the listed order, and a player can be on only one team per board because
         // Team.addPlayer removes them from any other team. So the last matching group wins: a
         // player in both Owner and Spieler ends up in nnn with the §7 prefix.
         for(Player all : Bukkit.getOnlinePlayers()){
             
             if(pex.getUser(all).inGroup("Owner")){
                 owner.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Admin")){
                 admin.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Dev")){
                 dev.addPlayer(all);
             }
             
             if(pex.getUser(all).inGroup("SrMod")){
                 srmod.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Mod")){
                 mod.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Sup")){
            	 sup.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("TSup")){
            	 tsup.addPlayer(all);
             }
             
             if(pex.getUser(all).inGroup("Builder")){
            	 builder.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("YT")){
            	 yt.addPlayer(all);
             }
             
             if(pex.getUser(all).inGroup("Magic")){
            	 magic.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Ultra")){
            	 ultra.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Elite")){
            	 elite.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Titan")){
            	 titan.addPlayer(all);
             }
             if(pex.getUser(all).inGroup("Spieler")){
            	 spieler.addPlayer(all);
             }
         }

	      
	      p.setScoreboard(SB);
	   }
/**
 * The board must already contain teams aaa to nnn. All fourteen prefixes are set again on every
 * call, replacing those from createScoreboard, including a different hhh prefix. Membership is
 * then redone with the same last-match-wins order.
 */
public void update2(Scoreboard board){
        	PermissionManager pex = PermissionsEx.getPermissionManager();
            

            Team owner = board.getTeam("aaa");
            Team admin = board.getTeam("bbb");
            Team dev = board.getTeam("ccc");
            
            Team srmod = board.getTeam("ddd");
            Team mod = board.getTeam("eee");
            Team sup = board.getTeam("fff");
            Team tsup = board.getTeam("ggg");
            
            Team builder = board.getTeam("hhh");
            Team yt = board.getTeam("iii");
            
            Team magic = board.getTeam("jjj");
            Team ultra = board.getTeam("kkk");
            Team elite = board.getTeam("lll");
            Team titan = board.getTeam("mmm");
            Team spieler = board.getTeam("nnn");
            
            
            owner.setPrefix("§4Owner §7| §4");
            admin.setPrefix("§6Phoenix §7| §6");
            dev.setPrefix("§bDev §7| §b");
            
            srmod.setPrefix("§cSrMod §7| §c");
            mod.setPrefix("§cMod §7| §c");
            sup.setPrefix("§aSup §7| §a");
            tsup.setPrefix("§aT-Sup §7| §a");
            
            builder.setPrefix("§eBuild §7| §e");
            yt.setPrefix("§5");
            
            magic.setPrefix("§9");
            ultra.setPrefix("§3");
            elite.setPrefix("§6");
            titan.setPrefix("§d");
            spieler.setPrefix("§7");
            
            // This pass only adds players to teams. It picks up players who joined after the board
            // was built, and a player moves only when a later group in the order matches.
            for(Player all : Bukkit.getOnlinePlayers()){
                if(pex.getUser(all).inGroup("Owner")){
                    owner.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Admin")){
                    admin.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Dev")){
                    dev.addPlayer(all);
                }
                
                if(pex.getUser(all).inGroup("SrMod")){
                    srmod.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Mod")){
                    mod.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Sup")){
                	sup.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("TSup")){
                	tsup.addPlayer(all);
                }
                
                if(pex.getUser(all).inGroup("Builder")){
                	builder.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("YT")){
                	yt.addPlayer(all);
                }
                
                if(pex.getUser(all).inGroup("Magic")){
                	magic.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Ultra")){
                	ultra.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Elite")){
                	elite.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Titan")){
                	titan.addPlayer(all);
                }
                if(pex.getUser(all).inGroup("Spieler")){
                	spieler.addPlayer(all);
                }
            }
         }
}
