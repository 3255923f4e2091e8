// Stand-in for Minecraft 1.12.2's net.minecraft.world.BossInfoServer.
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class BossInfoServer extends BossInfo {
    public boolean visible = true;

    public BossInfoServer(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(name);
    }

    public void func_186735_a(float percent) {
        this.percent = percent;
    }

    public void func_186758_d(boolean visible) {
        this.visible = visible;
    }

    public void func_186760_a(EntityPlayerMP player) {
        // Duplicates are listed twice here; Minecraft keeps each bar's players in a set.
        player.bossBars.add(this);
    }

    public void func_186761_b(EntityPlayerMP player) {
        player.bossBars.remove(this);
    }
}
