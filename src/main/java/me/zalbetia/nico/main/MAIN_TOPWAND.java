/*
 * Reads the three STATS rows with the most kills and shows the top two as player heads with signs
 * at fixed coordinates in the world named world. Ranks are stored in the static map by position, 1
 * to 3, and rank n is drawn at the n-th location in the list. The third rank is stored but has no
 * location.
 */
package me.zalbetia.nico.main;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.zalbetia.nico.mysql.MYSQL_MYSQL;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;

public class MAIN_TOPWAND {
	
	/**
	 * Shared between calls and filled by overwriting rather than clearing, so a rank filled by an
	 * earlier call stays when a later query returns fewer rows.
	 */
	static HashMap<Integer, String> rang = new HashMap<>();
	public static void settopwand(){
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT UUID, DEATHS, KILLS FROM STATS ORDER BY KILLS DESC LIMIT 3;");
		int i = 0;
		try{
			while (rs.next()){
				i++;
				rang.put(i, rs.getString("UUID"));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		Location loc1 = new Location(Bukkit.getWorld("world"), 4, 180, 75);
		Location loc2 = new Location(Bukkit.getWorld("world"), 4, 180, 76);
		List<Location> loc = new ArrayList<Location>();
		loc.add(loc1);
		loc.add(loc2);
		for(int i2 = 0; i2 < loc.size(); i2++){
			int id = i2 + 1;
			// A rank with no STATS row gets no head.
			if(rang.get(id) == null){
				continue;
			}
			loc.get(i2).getBlock().setType(Material.SKULL);
			Skull s = (Skull)loc.get(i2).getBlock().getState();
			s.setSkullType(SkullType.PLAYER);
			String n = Bukkit.getOfflinePlayer(UUID.fromString(rang.get(id))).getName();
			s.setOwner(n);
			s.update();
			// The sign sits one block lower and one block toward negative X from its head, and it
			// is written only if a sign is already placed there.
			Location schild = new Location(loc.get(i2).getWorld(), loc.get(i2).getX()-1, loc.get(i2).getY()-1, loc.get(i2).getZ());
			if(schild.getBlock().getState() instanceof Sign){
				Sign s2 = (Sign)schild.getBlock().getState();
				s2.setLine(0, "§0#" + id);
				s2.setLine(1, n);
				s2.setLine(2, "§8§m                    ");
				s2.update();
			}
		}
	}
}
