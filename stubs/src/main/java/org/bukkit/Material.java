// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only ten of Bukkit's materials exist here.
	 */
	EMERALD_BLOCK(133), BEACON(138), REDSTONE_BLOCK(152), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STICK(280), BOWL(281), EMERALD(388), SKULL_ITEM(397);

	private int id;

	Material(int id){
		this.id = id;
	}
	public static Material getMaterial(int id){
		for(Material m : values()) if(m.id == id) return m;
		return null;
	}
}
