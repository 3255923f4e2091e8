// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProvider.
package net.minecraft.world;

public abstract class WorldProvider {
    public abstract int getDimension();
}
