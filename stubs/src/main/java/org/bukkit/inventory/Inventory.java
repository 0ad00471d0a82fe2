// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory {
	public ItemStack[] items;
	private String title;

	public Inventory(int size, String title){
		// No multiple-of-nine size check here, unlike Bukkit's createInventory.
		items = new ItemStack[size];
		this.title = title;
	}
	public String getName(){
		return title;
	}
	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
	public String toString(){
		String text = title + ":";
		for(int i = 0; i < items.length; i++) if(items[i] != null) text += " " + i + " " + items[i].getItemMeta().getDisplayName() + ";";
		return text;
	}
}
