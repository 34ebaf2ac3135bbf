/*
 * Runs the /flowering command for players, who can place random flowers on grass around them or
 * reload the plugin's flower list. onCommand checks the permissions and the argument, then calls
 * generateFlowers, which scans a square of ground blocks and fills each empty spot above grass
 * using pickRandomFlower. Flower entries are numeric block ids, optionally followed by "#" and a
 * data value.
 */
package com.fenrirel.flowering.listeners;

import com.fenrirel.flowering.main.Flowering;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor{
	
	private Flowering flowering;
	
	public CommandListener(Flowering flowering) {
		this.flowering = flowering;
	}
	
	private String prefix = ChatColor.BOLD + "" + ChatColor.BLACK + "[" + ChatColor.BLUE + "Flowering" + ChatColor.BLACK + "] ";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
			
			
			if (cmd.getName().equalsIgnoreCase("flowering")) {
				if (player.hasPermission("flowering.use")) {
					
					if (args.length >= 1) {
						
						if (args[0] != null) {
							
							
							
							if (isNumeric(args[0])) {
								
								// The permission node includes the radius text itself, so
								// "/flowering 5" needs flowering.use.limit.5 and each allowed
								// radius needs its own node.
								if (player.hasPermission("flowering.use.limit."+args[0])) {
									
									if (flowering.getChances().size() > 0) {
										
										generateFlowers(player, Integer.parseInt(args[0]));
										
										return true;
										
									} else {
										
										player.sendMessage(prefix + ChatColor.RED + "No flowers where recorded");
										return false;
										
									}
									
								} else {
									
									player.sendMessage(prefix + ChatColor.RED + "You do not have permission");
									return false;
									
								}
								
								
								
								
								
							} else if (args[0].equalsIgnoreCase("reload")) {
								
								// Without this permission, and for any other non-numeric argument,
								// control reaches the final return false and no message is sent.
								if (player.hasPermission("flowering.reload")) {
									player.sendMessage(prefix + ChatColor.BLUE + "Repopulating Flowers...");
									flowering.populateFlowerMap(player);
									return true;
								}
								
							}
							
							
							
						} else {
							player.sendMessage(prefix + ChatColor.RED + "Invalid use of command; usage /flowering [radius]/reload");
							return false;
						}
						
						
						
						
						
					} else {
						player.sendMessage(prefix + ChatColor.RED + "Invalid use of command; usage /flowering [radius]/reload");
						return false;
					}
					
					
					
				} else {
					player.sendMessage(prefix + ChatColor.RED + "You do not have permission");
					return false;
				}
				
			} else {
				player.sendMessage(prefix + ChatColor.RED + "Invalid use of command; usage /flowering [radius]/reload");
				return false;
			}
			
		}
		
		return false;
	}
	
	/**
	 * Returns true only if s parses as an int, so negative values such as "-3" also pass.
	 */
	private boolean isNumeric(String s) {
	    try {  
	        Integer.parseInt(s);  
	    } catch(NumberFormatException nfe) {  
	        return false;  
	    } catch(NullPointerException npe) {
	    	return false;
	    }  
	    return true;  
	}
	
	private String pickRandomFlower() {
		
		Random rand = new Random();
	    // Draws a uniform index from 0 up to, but not including, the list size.
	    return flowering.getFlowers().get(rand.nextInt(flowering.getFlowers().size()));
	}
	
	@SuppressWarnings("deprecation")
	private void generateFlowers(Player player, int radius) {
		
		Location loc = player.getLocation();
		
		// Moves down one block so the scan runs at the level of the ground the player stands on.
		loc.subtract(0d, 1d, 0d);
		
		Block block = loc.getBlock();
		
		int placed = 0;
		
		// A radius of 2 scans x and z from -2 to 2, a 5 by 5 square of 25 columns. A negative
		// radius skips the loop, so 0 is reported.
		for (int x = 0-radius; x <= radius; x++) {
			
			for (int z = 0-radius; z <= radius; z++) {
				if (block.getRelative(x, 0, z).getType() == Material.GRASS) {
					// The block directly above the grass block; a flower is only placed if it is
					// air.
					Block b = block.getRelative(x, 0, z).getLocation().add(new Location(block.getWorld(), 0d, 1d, 0d)).getBlock();
					if (b.getType() == Material.AIR) {
						
						
						
						String flowerToPlace = pickRandomFlower();
						
						//Account for data values/subtypes
						if (flowerToPlace.contains("#")) {
							// "38#2" gives id 38 and data 2, while "38#" splits to just ["38"], so
							// data falls back to 0.
							String[] split = flowerToPlace.split("#");
							b.getLocation().getBlock().setTypeId(Integer.parseInt(split[0]));
							if (split.length > 1 && split[1] != null) {
								
								b.getLocation().getBlock().setData(Byte.parseByte(split[1]));
								
							} else {
								b.getLocation().getBlock().setData(Byte.parseByte("0"));
							}
							// An id of "0" sets the block to air, so it is not counted as placed.
							if (!"0".equals(split[0])) {
								placed += 1;
							}
						} else {
							b.getLocation().getBlock().setTypeId(Integer.parseInt(flowerToPlace));
							if (!"0".equals(flowerToPlace)) {
								placed += 1;
							}
						}
						
						
					}
				}
			}
			
		}
		
		player.sendMessage(prefix + ChatColor.BLUE + placed + " blocks were placed");
		
	}

}
