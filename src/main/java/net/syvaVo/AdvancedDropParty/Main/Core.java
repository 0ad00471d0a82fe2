/*
 * Plugin entry point: on enable it publishes itself and a Stopped status through Menu's static
 * fields, registers the menu click listener and writes the default config, and the event command
 * opens the admin menu.
 */
package net.syvaVo.AdvancedDropParty.Main;

import net.syvaVo.AdvancedDropParty.Menu.Menu;
import net.syvaVo.AdvancedDropParty.Misc.Status;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	public void onEnable(){
		// Set first because Menu and DropRunner read the config only through this static field.
		Menu.dropPlugin = this;
		Menu.dropStatus = Status.Stopped;
		Bukkit.getPluginManager().registerEvents(new Menu(), this);
		loadConfig();
	}
	@Override
	public void onDisable(){
		Menu.dropStatus = null;
	}
	
	public void loadConfig(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(commandLabel.equalsIgnoreCase("event")){
			if(sender instanceof Player && sender.hasPermission("advanceddropparty.admin")){
				Menu.show((Player) sender);
			} else {
				sender.sendMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("noPermission"));
			}
		}
		// Returning true for every command keeps Bukkit from printing the usage text.
		return true;
	}

}
