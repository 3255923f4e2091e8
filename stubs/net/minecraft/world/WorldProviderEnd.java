// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProviderEnd.
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider {
    @Override
    public int getDimension() {
        return 1;
    }
}
