// Stand-in for Forge 1.12.2's net.minecraftforge.common.DimensionManager.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager {
    public static Integer[] getIDs() {
        return FMLCommonHandler.instance().getMinecraftServerInstance().worlds.keySet().toArray(new Integer[0]);
    }
}
