// Stand-in for Bukkit's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.FireworkEffect;

public class FireworkMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	public void addEffect(FireworkEffect effect){
		effects.add(effect);
	}
	/**
	 * Any power is accepted; Bukkit rejects out-of-range values.
	 */
	public void setPower(int power){
		this.power = power;
	}
	public String toString(){
		return effects + " power " + power;
	}
}
