// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's colour and format codes.
	 */
	GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), BOLD('l');

	private char code;

	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "\u00a7" + code;
	}
}
