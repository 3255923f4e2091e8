// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProviderHell.
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
    @Override
    public int getDimension() {
        return -1;
    }
}
