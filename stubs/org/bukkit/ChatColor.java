// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	BLACK, BLUE, RED, BOLD;
	
	// Its colour code
	@Override
	public String toString() {
		return "\u00a7" + "09cl".charAt(ordinal());
	}

}
