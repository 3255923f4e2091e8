// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.ConfigManager: records the synced mod ids.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static final List<String> SYNCED = new ArrayList<>();

    public static void sync(String modid, Config.Type type) {
        SYNCED.add(modid);
    }
}
