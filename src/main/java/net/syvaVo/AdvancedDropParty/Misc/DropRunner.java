/*
 * Runs a drop party as a chain of Bukkit scheduler tasks sharing the single taskID field: a
 * one-second countdown, then a one-second loop dropping items and fireworks at the drop spawn,
 * then a delayed task returning players. oldLocation records where each online player stood when
 * the party began so the final task can teleport them back. Each phase cancels the task in taskID
 * before storing the next, so stop can cancel whichever phase is current. countdown and time are
 * consumed as phases run and reread from config when a party ends.
 */
package net.syvaVo.AdvancedDropParty.Misc;

import java.util.HashMap;
import java.util.Random;

import net.syvaVo.AdvancedDropParty.Menu.Menu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class DropRunner implements Listener{
	public static int taskID;
	/**
	 * Read when the class first loads, so Menu.dropPlugin must already be set; Core.onEnable does
	 * that before any start.
	 */
	public static int countdown = Menu.dropPlugin.getConfig().getInt("dropPartyCountdown");
	/**
	 * Keyed by player; entries are removed on return, and players who joined after the party began
	 * have none, so they are not moved but still get the message.
	 */
	public static HashMap<Player, Location> oldLocation = new HashMap<Player, Location>();
	public static int time = Menu.dropPlugin.getConfig().getInt("secondsdropParty");
	
	
	public static void stop(){
		// A running party sends players back after three seconds, 20 ticks being one second;
		// during the countdown nobody has moved yet, so the else branch only cancels it and resets
		// countdown.
		if(Menu.dropStatus == Status.Started){
			Bukkit.broadcastMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("dropPartyStoppedA"));
			for(final Player all:Bukkit.getOnlinePlayers()){
			all.sendMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("teleportingIn") + " 3 seconds.");
			}
			Menu.dropPlugin.getServer().getScheduler().cancelTask(taskID);
			taskID = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Menu.dropPlugin, new Runnable(){
				public void run(){
				for(final Player all:Bukkit.getOnlinePlayers()){
				Location old = oldLocation.get(all);
				if(old != null) all.teleport(old);
				oldLocation.remove(all);
				all.sendMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("teleportedBack"));
				}
				Menu.dropPlugin.getServer().getScheduler().cancelTask(taskID);
				Menu.dropStatus = Status.Stopped;
				countdown = Menu.dropPlugin.getConfig().getInt("dropPartyCountdown");
				time = Menu.dropPlugin.getConfig().getInt("secondsdropParty");
				}
			},20*3);
		}else {
			Bukkit.broadcastMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("dropPartyStoppedA"));
			Bukkit.getServer().getScheduler().cancelTask(taskID);
			countdown = Menu.dropPlugin.getConfig().getInt("dropPartyCountdown");
		}
	}
	public static void start(){
		// Both repeating tasks first run after 20 ticks and then every 20 ticks, one step per
		// second.
		taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Menu.dropPlugin, new Runnable (){
			public void run(){
				if(countdown > 0){
					Bukkit.broadcastMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("dropPartyStarting") + " " + countdown);
					countdown--;
				}
				// Checked after the decrement in the same run, so with countdown 3 players see 3,
				// 2 and 1 and the party begins on the third run; with 0 it begins on the first.
				if(countdown == 0){
					Menu.dropStatus = Status.Started;
					Bukkit.broadcastMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("dropPartyStartedNow"));
					for(final Player all:Bukkit.getOnlinePlayers()){
						// Recorded before teleporting so the return task can restore the exact
						// position.
						oldLocation.put(all, all.getLocation());
						Location loc = new Location(Bukkit.getWorld(Menu.dropPlugin.getConfig().getString("playerSpawnWorld")),
													Menu.dropPlugin.getConfig().getDouble("playerSpawnX"),
													Menu.dropPlugin.getConfig().getDouble("playerSpawnY"),
													Menu.dropPlugin.getConfig().getDouble("playerSpawnZ"));
						all.teleport(loc);
					}
					// Ends the countdown task before taskID is overwritten with the drop loop.
					Menu.dropPlugin.getServer().getScheduler().cancelTask(taskID);
					final Location locSpawn = new Location(Bukkit.getWorld(Menu.dropPlugin.getConfig().getString("dropSpawnWorld")),
												Menu.dropPlugin.getConfig().getDouble("dropSpawnX"),
												Menu.dropPlugin.getConfig().getDouble("dropSpawnY"),
												Menu.dropPlugin.getConfig().getDouble("dropSpawnZ"));
					taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Menu.dropPlugin, new Runnable (){
						public void run(){
							if(time > 0){
								Firework f = locSpawn.getWorld().spawn(locSpawn, Firework.class);
								FireworkMeta fm = f.getFireworkMeta();
								fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.GREEN).withFade(Color.BLUE).build());
								fm.setPower(0);
								f.setFireworkMeta(fm);
								
								Random randy = new Random();
								// Picks a random entry of the config's items list as a numeric
								// material id; an empty list makes nextInt throw.
								int random = Menu.dropPlugin.getConfig().getIntegerList("items").get(randy.nextInt(Menu.dropPlugin.getConfig().getIntegerList("items").size()));
								ItemStack is = new ItemStack(Material.getMaterial(random), Menu.dropPlugin.getConfig().getInt("itemsperitem"));
								locSpawn.getWorld().dropItem(locSpawn, is);
								time--;
							}
							// Same pattern as the countdown: with time 5 the fifth drop brings it
							// to 0 and the return is scheduled in that same run.
							if(time == 0){
								Menu.dropPlugin.getServer().getScheduler().cancelTask(taskID);
								for(final Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("teleportingIn") + " 3 seconds.");
								}
								taskID = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Menu.dropPlugin, new Runnable(){
									public void run(){
									for(final Player all:Bukkit.getOnlinePlayers()){
									Location old = oldLocation.get(all);
									if(old != null) all.teleport(old);
									oldLocation.remove(all);
									all.sendMessage(ChatColor.BLUE + Menu.dropPlugin.getConfig().getString("prefix") + ChatColor.GREEN + Menu.dropPlugin.getConfig().getString("teleportedBack"));
									}
									Menu.dropPlugin.getServer().getScheduler().cancelTask(taskID);
									Menu.dropStatus = Status.Stopped;
									// Restoring both counters from config lets the next start run
									// a full countdown and drop phase.
									countdown = Menu.dropPlugin.getConfig().getInt("dropPartyCountdown");
									time = Menu.dropPlugin.getConfig().getInt("secondsdropParty");
									}
								},20*3);
								return;
							}
						}
					}, 20*1, 20*1);
					return;
					
				}
			}	
		}, 20*1, 20*1);	
	}
	
}
