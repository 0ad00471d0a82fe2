// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public void setDisplayName(String name){
		displayName = name;
	}
	public String getDisplayName(){
		return displayName;
	}
}
