// Stand-in for a Minecraft server running Bukkit, with a console that plays the players.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<String, Player> players = new LinkedHashMap<String, Player>();
	public Map<String, World> worlds = new HashMap<String, World>();
	PluginManager pluginManager = new PluginManager();
	private BukkitScheduler scheduler = new BukkitScheduler();
	private Map<String, Object> description;
	private JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		// The plugin is created by reflection and named directly, without Bukkit's plugin loader.
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(server.console(in.hasNextLine() ? in.nextLine() : "stop"));
	}
	public static void print(String line){
		System.out.println(line.replaceAll("\u00a7.", ""));
	}
	/**
	 * The holder is ignored here, while Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(Object holder, int size, String title){
		return new Inventory(size, title);
	}
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	public boolean console(String line){
		String[] words = line.split(" ");
		try {
			if(words[0].equals("stop")){
				plugin.onDisable();
				return false;
			}
			if(words[0].equals("wait")) scheduler.pass(20 * Long.parseLong(words[1]));
			else if(words[0].equals("join")) players.put(words[1], new Player(words[1], new Location(worlds.computeIfAbsent("world", World::new), 0, 64, 0)));
			else {
				Player p = players.get(words[1]);
				if(p == null) throw new IllegalArgumentException("no player " + words[1]);
				if(words[0].equals("op")) p.op = true;
				else if(words[0].equals("tp")) p.teleport(new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
				else if(words[0].equals("cmd") && ((Map<?, ?>) description.get("commands")).containsKey(words[2])) plugin.onCommand(p, new Command(), words[2], Arrays.copyOfRange(words, 3, words.length));
				else if(words[0].equals("cmd")) p.sendMessage("Unknown command.");
				else if(words[0].equals("click") && p.open == null) throw new IllegalStateException(words[1] + " has no inventory open");
				else if(words[0].equals("click")) pluginManager.callEvent(new InventoryClickEvent(p, Integer.parseInt(words[2])));
				else throw new IllegalArgumentException("unknown console line");
			}
		} catch(Exception e){
			print("Cannot carry out '" + line + "': " + e);
		}
		return true;
	}
}
