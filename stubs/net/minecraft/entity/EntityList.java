// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final List<String> MOBS = Arrays.asList("zombie", "skeleton", "creeper", "spider", "enderman",
        "witch", "slime", "cave_spider", "husk", "stray", "magma_cube", "ghast", "blaze", "wither_skeleton",
        "guardian", "vex", "evocation_illager", "vindication_illager", "polar_bear");

    public static Entity func_188429_b(ResourceLocation name, World world) {
        // Only the listed vanilla mobs are created; Minecraft consults its entity registry.
        if (!name.namespace.equals("minecraft") || !MOBS.contains(name.path)) return null;
        return new EntityLiving(world, name.toString());
    }
}
