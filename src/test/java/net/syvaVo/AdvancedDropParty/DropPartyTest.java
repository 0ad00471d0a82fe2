/*
 * Tests the drop-party plugin by feeding console lines (join, op, tp, cmd, click, wait, stop) to
 * the Server stub, then checking what each player was told, where players stand, what a world
 * dropped, the static Menu.dropStatus and the saved config file. Each test builds a new Server,
 * which enables the plugin and writes its config. alice is op and bob is not. bob starts in the
 * nether at 5 60 5, so his trip to the party and back can be traced. Game time moves only through
 * "wait N", which passes 20 ticks per second.
 */
package net.syvaVo.AdvancedDropParty;

import static org.junit.Assert.*;

import java.nio.file.*;

import net.syvaVo.AdvancedDropParty.Main.Core;
import net.syvaVo.AdvancedDropParty.Menu.Menu;
import net.syvaVo.AdvancedDropParty.Misc.Status;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.*;

public class DropPartyTest {
	/**
	 * The path is relative to the working directory; the plugin saves its config here.
	 */
	private Path config = Paths.get("plugins/AdvancedDropParty/config.yml");
	private Server server;

	@Before
	public void start() throws Exception {
		// Deleted before the Server is built, because building it enables the plugin, which would
		// otherwise read the file an earlier test left.
		Files.deleteIfExists(config);
		server = new Server();
		// bob is not op, so his commands and clicks show what a player without permission gets.
		run("join alice", "op alice", "join bob", "tp bob nether 5 60 5");
	}
	private void run(String... lines){
		for(String line : lines) server.console(line);
	}
	private String told(String name){
		// All messages are joined with newlines, and every section sign is stripped together with
		// the one colour character after it.
		return String.join("\n", server.players.get(name).messages).replaceAll("\u00a7.", "");
	}
	private String where(String name){
		return server.players.get(name).getLocation().toString();
	}
	private String saved() throws Exception {
		return new String(Files.readAllBytes(config));
	}

	@Test
	public void enableWritesDefaultsAndStopClearsStatus() throws Exception {
		// On enable the file written must match the default config under classes byte for byte.
		assertEquals(new String(Files.readAllBytes(Paths.get("classes/config.yml"))), saved());
		assertEquals(Status.Stopped, Menu.dropStatus);
		run("stop");
		assertNull(Menu.dropStatus);
	}

	@Test
	public void eventOpensMenuForOperatorsOnly(){
		run("cmd bob event", "cmd alice event");
		assertEquals("[DropParty] You have no permission.", told("bob"));
		assertNull(server.players.get("bob").open);
		assertEquals("Drop Party Menu: 1 Start; 4 Status >> Stopped; 7 Stop; 12 Reload Config; 14 Set Player Spawn; 22 Set Drop Spawn;", server.players.get("alice").open.toString().replaceAll("\u00a7.", ""));
		StringBuilder console = new StringBuilder();
		((Core) Menu.dropPlugin).onCommand(new CommandSender(){
			public boolean hasPermission(String permission){
				return true;
			}
			public void sendMessage(String message){
				console.append(message);
			}
		}, new Command(), "event", new String[0]);
		assertTrue(console.toString().endsWith("You have no permission."));
	}

	@Test
	public void setSpawnsSaveBlockPositionAndWorld() throws Exception {
		run("tp alice nether 1.5 70.2 -3.5", "cmd alice event", "click alice 14", "tp alice end 4 5 6", "cmd alice event", "click alice 22");
		assertEquals("[DropParty] Player spawn set.\n[DropParty] Drop spawn set.", told("alice"));
		// Block positions are floored: 1.5 gives 1, 70.2 gives 70 and -3.5 gives -4.
		assertTrue(saved().contains("playerSpawnWorld: nether\nplayerSpawnX: 1\nplayerSpawnY: 70\nplayerSpawnZ: -4\n"));
		assertTrue(saved().contains("dropSpawnWorld: end\ndropSpawnX: 4\ndropSpawnY: 5\ndropSpawnZ: 6\n"));
	}

	@Test
	public void reloadConfigReadsTheFileAgain() throws Exception {
		// The first click still prints the old text and the second prints the edited one, so a
		// click reports with the message loaded before its own reload.
		Files.write(config, saved().replace("Config reloaded.", "Reloaded.").getBytes());
		run("cmd alice event", "click alice 12", "cmd alice event", "click alice 12");
		assertEquals("[DropParty] Config reloaded.\n[DropParty] Reloaded.", told("alice"));
	}

	@Test
	public void startCountsDownDropsAndTeleportsBack(){
		// wait 5 passes 100 ticks, which covers the five countdown steps and the start.
		run("cmd alice event", "click alice 1", "wait 5");
		assertEquals("[DropParty] Starting in 5\n[DropParty] Starting in 4\n[DropParty] Starting in 3\n[DropParty] Starting in 2\n[DropParty] Starting in 1\n[DropParty] Drop party started!", told("bob"));
		assertEquals(Status.Started, Menu.dropStatus);
		assertEquals("world 0.0 64.0 0.0", where("bob"));
		run("wait 10");
		// Ten more seconds give ten drops, each one item at world 0 70 0.
		assertEquals(10, server.worlds.get("world").drops.size());
		for(String drop : server.worlds.get("world").drops) assertTrue(drop.matches("1 (DIAMOND|IRON_INGOT|GOLD_INGOT|EMERALD) at world 0.0 70.0 0.0"));
		run("wait 2");
		assertTrue(told("bob").endsWith("started!\n[DropParty] Teleporting you back in 3 seconds."));
		assertEquals("world 0.0 64.0 0.0", where("bob"));
		run("wait 1");
		// bob is back in the nether 18 seconds after the click, and the status has returned to
		// Stopped.
		assertEquals("nether 5.0 60.0 5.0", where("bob"));
		assertEquals(Status.Stopped, Menu.dropStatus);
	}

	@Test
	public void menuClicksFollowTheStatus() throws Exception {
		run("cmd alice event");
		// Slot 0 of the menu is empty, yet the click is still cancelled.
		InventoryClickEvent click = new InventoryClickEvent(server.players.get("alice"), 0);
		Bukkit.getPluginManager().callEvent(click);
		assertTrue(click.cancelled);
		run("click alice 0", "click alice 7");
		assertEquals("[DropParty] No drop party is running.", told("alice"));
		run("cmd alice event", "click alice 4");
		assertNull(server.players.get("alice").open);
		// The task has no plugin, so carol joins at second 3 through the same scheduler the
		// running party uses.
		server.getScheduler().scheduleSyncDelayedTask(null, () -> server.console("join carol"), 20 * 3);
		run("cmd alice event", "click alice 1", "wait 2", "cmd alice event", "click alice 1", "cmd alice event", "click alice 7", "wait 9", "cmd alice event", "click alice 1", "wait 5", "cmd alice event", "click alice 1");
		assertTrue(server.players.containsKey("carol"));
		assertTrue(told("alice").contains("running.\n[DropParty] The drop party was stopped.\n[DropParty] You stopped the drop party.\n[DropParty] Starting in 5"));
		assertTrue(told("alice").endsWith("started!\n[DropParty] A drop party is already running."));
		// Stopping a party that has already started still sends bob home: he is still at the drop
		// spawn after 2 seconds and back in the nether after 3.
		run("cmd alice event", "click alice 7", "wait 2");
		assertEquals("world 0.0 64.0 0.0", where("bob"));
		run("wait 1");
		assertEquals("nether 5.0 60.0 5.0", where("bob"));
	}
}
