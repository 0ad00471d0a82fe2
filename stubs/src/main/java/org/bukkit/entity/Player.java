// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public List<String> messages = new ArrayList<String>();
	public Inventory open;
	public boolean op;
	private String name;
	private Location location;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}
	/**
	 * Any permission follows op alone; Bukkit also uses permission defaults and grants.
	 */
	public boolean hasPermission(String permission){
		return op;
	}
	public void sendMessage(String message){
		messages.add(message);
		Server.print("[" + name + "] " + message);
	}
	public Location getLocation(){
		return location;
	}
	public void teleport(Location location){
		this.location = location;
		Server.print(name + " teleported to " + location);
	}
	public void openInventory(Inventory inventory){
		open = inventory;
		Server.print(name + " opened " + inventory);
	}
	public void closeInventory(){
		open = null;
	}
}
