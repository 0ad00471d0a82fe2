// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material material;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material material, int amount){
		this.material = material;
		this.amount = amount;
	}
	/**
	 * Returns the held meta itself; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta(){
		return meta;
	}
	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}
	public String toString(){
		return amount + " " + material;
	}
}
