// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server, WorldProvider provider) {
        super(server, provider, false);
    }
}
