// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    public final Map<Integer, WorldServer> worlds = new TreeMap<>();
    public long time;
    private final PlayerList playerList = new PlayerList();

    /**
     * Unknown ids give null here; Forge's server initializes the dimension first.
     */
    public WorldServer func_71218_a(int dimension) {
        return worlds.get(dimension);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }
}
