/*
 * Builds the 27-slot admin inventory and turns clicks on its items into drop-party actions. show
 * rebuilds every item and stores the inventory in a static field, which the click listener
 * compares by title to recognise the menu; clicks are cancelled so items cannot be taken. Start
 * and Stop drive DropRunner and keep dropStatus in step, while the spawn buttons write the
 * player's block position and world into the config that DropRunner later reads.
 */
package net.syvaVo.AdvancedDropParty.Menu;

import net.syvaVo.AdvancedDropParty.Misc.DropRunner;
import net.syvaVo.AdvancedDropParty.Misc.Status;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Menu implements Listener{
	/**
	 * Set by Core.onEnable; every config read in the menu and in DropRunner goes through it.
	 */
	public static Plugin dropPlugin;
	/**
	 * Shared party phase, read by both the menu and DropRunner to decide what Start and Stop may
	 * do.
	 */
	public static Status dropStatus;
	
	private static Inventory inv;
	private static ItemStack start,stop,status,reloadconfig,playerSpawn, dropSpawn;
	
	/**
	 * Returns a one-item stack whose visible name is the given text, which the click handler later
	 * matches on.
	 */
	private static ItemStack createItem(Material material, String name){
		ItemStack i = new ItemStack(material,1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	public static void show(Player p){
		inv = 					Bukkit.getServer().createInventory(null, 27, ChatColor.RED + "Drop Party Menu");
		start = 				createItem(Material.EMERALD_BLOCK, ChatColor.GREEN + "Start");
		stop = 					createItem(Material.REDSTONE_BLOCK, ChatColor.RED + "Stop");
		// The label embeds the status at the moment the menu opens, so dropStatus must be non-null
		// here.
		status = 				createItem(Material.SKULL_ITEM, ChatColor.BLUE + "" + ChatColor.BOLD + "Status >> " + ChatColor.GRAY + dropStatus.toString());
		reloadconfig = 			createItem(Material.STICK, ChatColor.AQUA + "Reload Config");
		playerSpawn = 			createItem(Material.BOWL, ChatColor.AQUA + "Set Player Spawn");
		dropSpawn = 			createItem(Material.BEACON, ChatColor.AQUA + "Set Drop Spawn");
		
		
		//POS Set
		
		inv.setItem(1, start);
		inv.setItem(7, stop);
		inv.setItem(4, status);
		inv.setItem(12, reloadconfig);
		inv.setItem(14, playerSpawn);
		inv.setItem(22, dropSpawn);
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		// Matching is by title only, so any open inventory titled like the last built menu is
		// handled as this menu.
		if(inv != null && event.getInventory().getName().equalsIgnoreCase(inv.getName())){
		event.setCancelled(true);
		// Empty slots and items without meta are ignored only after the cancel, so nothing in the
		// menu can be moved.
		if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) return;
		Player p = (Player) event.getWhoClicked();
		
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Start")){
			p.closeInventory();
			// Start is refused while a countdown or party is running; the player gets
			// messageStarted instead.
			if(dropStatus != Status.Started && dropStatus != Status.Starting){
				DropRunner.start();
				dropStatus = Status.Starting;
			}else {p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("messageStarted"));}
		}
		
		// Recomputed with the current status, so it matches only if dropStatus has not changed
		// since the menu was opened.
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.BLUE + "" + ChatColor.BOLD + "Status >> " + ChatColor.GRAY + dropStatus.toString())){
			p.closeInventory();
		}
		
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.AQUA + "Reload Config")){
			p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("configReloaded"));
			dropPlugin.reloadConfig();
			p.closeInventory();
		}
		
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.AQUA + "Set Player Spawn")){
			p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("playerSpawnSet"));
			// Block coordinates are stored as integers; DropRunner reads them back as doubles, so
			// players land on the block's corner.
			dropPlugin.getConfig().set("playerSpawnX", p.getLocation().getBlockX());
			dropPlugin.getConfig().set("playerSpawnY", p.getLocation().getBlockY());
			dropPlugin.getConfig().set("playerSpawnWorld", p.getLocation().getWorld().getName());
			dropPlugin.getConfig().set("playerSpawnZ", p.getLocation().getBlockZ());
			dropPlugin.saveConfig();
			p.closeInventory();
		}
		
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.AQUA + "Set Drop Spawn")){
			p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("dropSpawnSet"));
			dropPlugin.getConfig().set("dropSpawnX", p.getLocation().getBlockX());
			dropPlugin.getConfig().set("dropSpawnY", p.getLocation().getBlockY());
			dropPlugin.getConfig().set("dropSpawnWorld", p.getLocation().getWorld().getName());
			dropPlugin.getConfig().set("dropSpawnZ", p.getLocation().getBlockZ());
			dropPlugin.saveConfig();
			p.closeInventory();
		}
		
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Stop")){
			p.closeInventory();
			// DropRunner.stop runs before dropStatus is reset because it branches on
			// Status.Started to decide whether players must be sent back.
			if(dropStatus != Status.Started && dropStatus != Status.Starting){
				p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("noRunning"));
			}else {
				DropRunner.stop();
				p.sendMessage(ChatColor.BLUE + dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + dropPlugin.getConfig().getString("dropPartyStopped"));
				dropStatus = Status.Stopped;
			}}
	}}
}
