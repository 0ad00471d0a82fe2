// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}
	public static PluginManager getPluginManager(){
		return server.pluginManager;
	}
	/**
	 * Returns nothing here; Bukkit's returns the recipient count.
	 */
	public static void broadcastMessage(String message){
		for(Player p : getOnlinePlayers()) p.sendMessage(message);
	}
	public static Collection<Player> getOnlinePlayers(){
		return server.players.values();
	}
	public static World getWorld(String name){
		return server.worlds.get(name);
	}
}
