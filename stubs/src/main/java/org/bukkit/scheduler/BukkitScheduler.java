// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
	private Map<Integer, long[]> times = new HashMap<Integer, long[]>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		int id = times.size() + 1;
		tasks.put(id, task);
		// A zero delay never runs here; Bukkit runs it on the next tick.
		times.put(id, new long[]{tick + delay, period});
		return id;
	}
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}
	public void cancelTask(int id){
		tasks.remove(id);
	}
	/**
	 * Ticks advance only when pass is called.
	 */
	public void pass(long ticks){
		for(long end = tick + ticks; tick < end;){
			tick++;
			for(int id = 1; id <= times.size(); id++){
				long[] time = times.get(id);
				Runnable task = tasks.get(id);
				if(task == null || time[0] != tick) continue;
				if(time[1] > 0) time[0] += time[1];
				else cancelTask(id);
				task.run();
			}
		}
	}
}
