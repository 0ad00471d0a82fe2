// Stand-in for Bukkit's Firework.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
	private Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location){
		this.location = location;
	}
	public FireworkMeta getFireworkMeta(){
		return meta;
	}
	/**
	 * Also prints the meta, which Bukkit does not.
	 */
	public void setFireworkMeta(FireworkMeta meta){
		this.meta = meta;
		Server.print("Firework " + meta + " at " + location);
	}
}
