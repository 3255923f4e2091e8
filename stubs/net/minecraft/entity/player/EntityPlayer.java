// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {
    public final List<ITextComponent> messages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world, name);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // Messages are collected here, not sent to a client.
        messages.add(component);
    }
}
