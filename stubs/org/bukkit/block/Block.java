// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	
	private World world;
	private int x, y, z, typeId;
	private byte data;
	
	public Block(World world, int x, int y, int z, int typeId) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.typeId = typeId;
	}
	
	public Block getRelative(int x, int y, int z) {
		return world.getBlockAt(this.x + x, this.y + y, this.z + z);
	}
	
	public Material getType() {
		// Ids other than 0 and 2 give null here, unlike Bukkit, which maps known ids to their
		// Material.
		return typeId == 0 ? Material.AIR : typeId == 2 ? Material.GRASS : null;
	}
	
	public int getTypeId() {
		return typeId;
	}
	
	public byte getData() {
		return data;
	}
	
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
	
	public World getWorld() {
		return world;
	}
	
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
	public void setData(byte data) {
		this.data = data;
	}

}
