// Stand-in for Bukkit's FireworkEffect.
package org.bukkit;

public class FireworkEffect {
	public enum Type { BALL_LARGE }

	private String text = "";

	/**
	 * The builder is the effect itself here; Bukkit returns a separate Builder.
	 */
	public static FireworkEffect builder(){
		return new FireworkEffect();
	}
	public FireworkEffect flicker(boolean flicker){
		return with("flicker " + flicker);
	}
	public FireworkEffect trail(boolean trail){
		return with("trail " + trail);
	}
	public FireworkEffect with(Object type){
		text += " " + type;
		return this;
	}
	public FireworkEffect withColor(Color color){
		return with("colour " + color);
	}
	public FireworkEffect withFade(Color fade){
		return with("fade " + fade);
	}
	public FireworkEffect build(){
		return this;
	}
	public String toString(){
		return text.trim();
	}
}
