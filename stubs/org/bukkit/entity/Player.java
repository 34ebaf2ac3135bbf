// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private Location location;
	private List<String> permissions;
	private List<String> messages = new ArrayList<String>();
	
	public Player(Location location, String... permissions) {
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}
	
	public Location getLocation() {
		return location.clone();
	}
	
	@Override
	public boolean hasPermission(String name) {
		// Exact list match only; Bukkit also weighs defaults, op status and child permissions.
		return permissions.contains(name);
	}
	
	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}
	
	public List<String> getMessages() {
		return messages;
	}

}
