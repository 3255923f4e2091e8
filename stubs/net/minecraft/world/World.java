// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: flat terrain, solid at y <= 63.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;

    protected World(MinecraftServer server, WorldProvider provider, boolean isRemote) {
        this.server = server;
        this.field_73011_w = provider;
        this.field_72995_K = isRemote;
    }

    /**
     * All worlds share the server's clock here; Minecraft keeps total time per world.
     */
    public long func_72820_D() {
        return server.time;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    /**
     * Always y 63 whatever the column holds; Minecraft searches the column.
     */
    public BlockPos func_175672_r(BlockPos pos) {
        return new BlockPos(pos.x, 63, pos.z);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return (world, at, side) -> !func_175623_d(pos);
    }

    public boolean func_175623_d(BlockPos pos) {
        return pos.func_177956_o() > 63;
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && !e.field_70128_L
            && box.intersects(e.func_174813_aQ()) && predicate.apply(e)).collect(Collectors.toList());
    }
}
