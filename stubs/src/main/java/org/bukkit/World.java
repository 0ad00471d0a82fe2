// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;

public class World {
	public List<String> drops = new ArrayList<String>();
	private String name;

	public World(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	/**
	 * Ignores the class and always returns a Firework, unlike Bukkit.
	 */
	public Firework spawn(Location location, Class<Firework> type){
		return new Firework(location);
	}
	public void dropItem(Location location, ItemStack item){
		String drop = item + " at " + location;
		drops.add(drop);
		Server.print("Dropped " + drop);
	}
}
