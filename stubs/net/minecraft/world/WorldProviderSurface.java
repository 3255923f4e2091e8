// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProviderSurface.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    @Override
    public int getDimension() {
        return 0;
    }
}
