// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLiving.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends Entity {
    public float health = 20.0F;
    public boolean persistent;

    public EntityLiving(World world, String id) {
        super(world, id);
    }

    public void func_110163_bv() {
        persistent = true;
    }

    /**
     * Fixed at 20 for every mob, unlike Minecraft.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    public float func_110143_aJ() {
        return health;
    }
}
