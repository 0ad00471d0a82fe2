// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;

public class Plugin {
	public String name;
	private FileConfiguration config;

	public FileConfiguration getConfig(){
		if(config == null) reloadConfig();
		return config;
	}
	public void reloadConfig(){
		config = new FileConfiguration(new File("plugins/" + name + "/config.yml"), getClass().getResourceAsStream("/config.yml"));
	}
	/**
	 * Write errors throw here; Bukkit's logs them instead.
	 */
	public void saveConfig(){
		getConfig().save();
	}
	public Server getServer(){
		return Bukkit.getServer();
	}
}
