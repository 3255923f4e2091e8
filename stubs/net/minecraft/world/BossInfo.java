// Stand-in for Minecraft 1.12.2's net.minecraft.world.BossInfo.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    public final ITextComponent name;
    public float percent = 1.0F;

    public BossInfo(ITextComponent name) {
        this.name = name;
    }

    public enum Color { RED }

    public enum Overlay { PROGRESS }
}
