// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    /**
     * Bars are listed on the player; Minecraft lists players on each bar.
     */
    public final List<BossInfoServer> bossBars = new ArrayList<>();

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }
}
