// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	private Player who;
	private Inventory inventory;
	private ItemStack item;
	public boolean cancelled;

	/**
	 * Takes only clicker and slot, unlike Bukkit's view-based constructor.
	 */
	public InventoryClickEvent(Player who, int slot){
		this.who = who;
		inventory = who.open;
		item = inventory.items[slot];
	}
	public Inventory getInventory(){
		return inventory;
	}
	public ItemStack getCurrentItem(){
		return item;
	}
	public Player getWhoClicked(){
		return who;
	}
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
