/*
 * Runs on every server tick to spot days that fall on the configured interval. On such a day it
 * gives each player in every loaded dimension a five-second chat countdown, then spawns a
 * configured entity near them, announces it with a clickable teleport line, and shows its health
 * in a boss bar. The tick handler calls checkAllDimensions, processCountdowns and updateBossBars
 * in that order, and they share four maps: notified keys, last triggered day per dimension,
 * pending countdowns and boss bars by player UUID. The trigger check takes its day count from
 * dimension 0's time, so all dimensions trigger on the same day, and a dimension-0 world load
 * clears every map.
 */
package com.alrino.mod.event;

import com.alrino.mod.AlriNo;
import com.alrino.mod.config.ModConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class DayTrackerEvent {
    
    // 存储每个玩家是否已经被通知过当天的BOSS生成
    private final Map<String, Long> notifiedPlayers = new HashMap<>();
    
    // 存储每个维度上一次检查时的天数（用于追踪跨天）
    private final Map<Integer, Long> lastWorldDayByDimension = new HashMap<>();
    
    // 存储需要倒计时的玩家信息
    private final Map<UUID, CountdownData> activeCountdowns = new HashMap<>();
    
    // 存储Boss血条信息
    private final Map<UUID, BossInfoServer> bossBars = new HashMap<>();
    
    // 倒计时数据类
    private static class CountdownData {
        /**
         * Second to show next: starts at 5, is printed before being decremented, and the entity
         * spawns on the tick that prints 1.
         */
        int secondsLeft;
        /**
         * World time when the last second was printed; the next second fires once the current time
         * is at least 20 ticks past it.
         */
        long lastTickTime;
        
        CountdownData(int seconds, long time) {
            this.secondsLeft = seconds;
            this.lastTickTime = time;
        }
    }
    
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Both tick phases reach this handler, so filtering to END makes the whole chain run once
        // per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        if (!ModConfig.enabled) return;
        
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        
        // 获取主世界（维度0）
        WorldServer overworld = server.func_71218_a(0);
        // If dimension 0 is missing, countdowns and boss bars stop advancing as well, not just the
        // day check.
        if (overworld == null) return;
        
        // 获取主世界的全局天数
        long worldTime = overworld.func_72820_D();
        // Integer division gives whole days, e.g. time 71999 is day 2 and 72000 is day 3.
        long currentDay = worldTime / 24000;
        
        // 检查所有维度
        checkAllDimensions(server, worldTime, currentDay);
        
        // 处理所有活动的倒计时
        processCountdowns(server, worldTime);
        
        // 更新Boss血条显示
        updateBossBars();
    }
    
    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        // Only a dimension-0 load that passes the flag test resets state; loads of other
        // dimensions keep all four maps.
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            // 主世界加载（即存档加载）时清空缓存
            notifiedPlayers.clear();
            lastWorldDayByDimension.clear();
            activeCountdowns.clear();
            bossBars.clear();
            
            if (ModConfig.debugMode) {
                AlriNo.LOGGER.info("世界加载，已清空所有缓存数据");
            }
        }
    }
    
    /**
     * For each dimension, a trigger day fires once, because its day is then stored for that
     * dimension and every later tick of the same day sees it. On a non-trigger day that is below
     * the stored day (time set backwards), the record becomes -1, so the next trigger day fires
     * again even if it equals the old one.
     */
    private void checkAllDimensions(MinecraftServer server, long worldTime, long currentDay) {
        // The day tested is the overworld day passed in, not each dimension's own time.
        for (int dimensionId : DimensionManager.getIDs()) {
            // 获取该维度的世界
            WorldServer worldServer = server.func_71218_a(dimensionId);
            // An ID that yields no server world is skipped without touching its stored day.
            if (worldServer == null) continue;
            
            // 获取该维度上一次检查的天数
            Long lastDayForDimension = lastWorldDayByDimension.getOrDefault(dimensionId, 0L);
            
            // 检查触发天
            if (currentDay >= ModConfig.interval && 
                currentDay <= ModConfig.maxDay && 
                currentDay % ModConfig.interval == 0) {
                
                // Compares the unboxed stored day, which defaults to 0; day 0 never passes the
                // interval test, so a missing entry always counts as not yet fired.
                if (lastDayForDimension != currentDay) {
                    // 这是一个需要触发的天
                    if (ModConfig.debugMode) {
                        String dimensionName = getDimensionName(worldServer.field_73011_w);
                        AlriNo.LOGGER.info("检测到第{}天触发，维度: {} (ID: {})", 
                            currentDay, dimensionName, dimensionId);
                    }
                    
                    // 通知该维度上的所有玩家
                    for (EntityPlayer player : worldServer.field_73010_i) {
                        // Players are read from this dimension's own player list, so each player
                        // is handled by the dimension they are in at the trigger tick.
                        UUID playerId = player.func_110124_au();
                        
                        // 清理旧记录
                        cleanOldRecords(playerId, currentDay);
                        
                        // 检查是否已经通知过
                        String cacheKey = playerId.toString() + "_" + currentDay;
                        // The key holds the day it was stored for, so the lookup yields either -1
                        // or currentDay. A player who moves to a dimension that triggers later the
                        // same day is skipped, and a key that survives a time rollback to the same
                        // day also skips them.
                        Long lastNotifiedDay = notifiedPlayers.getOrDefault(cacheKey, -1L);
                        
                        if (lastNotifiedDay != currentDay) {
                            // 获取对应的实体
                            String entityId = ModConfig.getEntityForDay((int)currentDay);
                            
                            // 开始倒计时
                            startCountdown(player, currentDay, entityId, worldTime);
                            
                            // 记录已通知
                            notifiedPlayers.put(cacheKey, currentDay);
                        }
                    }
                    
                    // 更新维度上次检查的天数
                    lastWorldDayByDimension.put(dimensionId, currentDay);
                }
            } else if (lastDayForDimension != -1 && currentDay < lastDayForDimension) {
                // 时间被回退，重置该维度的追踪
                lastWorldDayByDimension.put(dimensionId, -1L);
                
                if (ModConfig.debugMode) {
                    AlriNo.LOGGER.info("时间回退，重置维度 {} 的追踪状态", dimensionId);
                }
            }
        }
    }
    
    /**
     * Scans the whole notified map and drops this player's entries for any other day, leaving at
     * most the current day's key per player. The trailing underscore in the prefix keeps the match
     * on the full UUID string.
     */
    private void cleanOldRecords(UUID playerId, long currentDay) {
        Iterator<Map.Entry<String, Long>> iterator = notifiedPlayers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            String key = entry.getKey();
            if (key.startsWith(playerId.toString() + "_")) {
                long recordedDay = entry.getValue();
                if (recordedDay != currentDay) {
                    iterator.remove();
                    if (ModConfig.debugMode) {
                        AlriNo.LOGGER.info("清理旧记录 - 玩家: {}, 天数: {}", playerId, recordedDay);
                    }
                }
            }
        }
    }
    
    /**
     * Replaces any countdown already pending for the player. With the start time as the base, the
     * numbers 5, 4, 3, 2, 1 appear at +20, +40, +60, +80 and +100 ticks, and the spawn happens at
     * +100.
     */
    private void startCountdown(EntityPlayer player, long currentDay, String entityId, long currentTime) {
        UUID playerId = player.func_110124_au();
        
        // 开始5秒倒计时
        activeCountdowns.put(playerId, new CountdownData(5, currentTime));
        
        // 获取维度名称用于发送消息
        String dimensionName = getDimensionName(player.field_70170_p.field_73011_w);
        
        // 发送倒计时开始消息
        TextComponentTranslation titleMessage = new TextComponentTranslation(
            "chat.alrino.countdown.title",
            currentDay,
            dimensionName);
        
        player.func_145747_a(titleMessage);
        
        if (ModConfig.debugMode) {
            AlriNo.LOGGER.info("开始倒计时 - 玩家: {}, 维度: {}", player.func_70005_c_(), dimensionName);
        }
    }
    
    /**
     * Runs every tick but acts on an entry only after 20 ticks have passed since its last printed
     * second, so a countdown is paced by world time, not by how often this is called.
     */
    private void processCountdowns(MinecraftServer server, long currentTime) {
        Iterator<Map.Entry<UUID, CountdownData>> iterator = activeCountdowns.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry<UUID, CountdownData> entry = iterator.next();
            UUID playerId = entry.getKey();
            CountdownData data = entry.getValue();
            
            // 检查是否过了1秒（20 ticks）
            if (currentTime - data.lastTickTime >= 20) {
                // Looks the player up by UUID each second; if they are gone the countdown is
                // dropped and not resumed on return.
                EntityPlayerMP player = server.func_184103_al().func_177451_a(playerId);
                if (player != null) {
                    // 发送倒计时消息到聊天栏
                    TextComponentString countdownMessage = new TextComponentString(
                        "§c§l" + data.secondsLeft);
                    player.func_145747_a(countdownMessage);
                    
                    if (ModConfig.debugMode) {
                        AlriNo.LOGGER.info("倒计时: {} - 剩余: {}秒", 
                            player.func_70005_c_(), data.secondsLeft);
                    }
                    
                    // 如果倒计时结束，生成BOSS
                    if (data.secondsLeft == 1) {
                        // The day is recomputed from the current time, so it matches the trigger
                        // day unless the time is changed during the countdown.
                        spawnBossAndNotify(player, currentTime / 24000);
                        iterator.remove();
                    } else {
                        // 更新倒计时
                        data.secondsLeft--;
                        data.lastTickTime = currentTime;
                    }
                } else {
                    // 玩家离线，移除倒计时
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * Picks the entity for the day, spawns it, and only on success sends the info block and
     * creates the boss bar.
     */
    private void spawnBossAndNotify(EntityPlayer player, long currentDay) {
        // 获取对应的实体
        String entityId = ModConfig.getEntityForDay((int)currentDay);
        
        if (ModConfig.debugMode) {
            String dimensionName = getDimensionName(player.field_70170_p.field_73011_w);
            AlriNo.LOGGER.info("准备生成BOSS - 玩家: {}, 维度: {}, 实体: {}", 
                player.func_70005_c_(), dimensionName, entityId);
        }
        
        // 生成实体
        Entity boss = spawnEntityNearPlayer(player, currentDay, entityId);
        
        // On failure the spawn method has already sent the error message, so nothing more is shown
        // here.
        if (boss != null) {
            // 发送BOSS信息和传送按钮
            sendBossInfoMessage(player, boss, currentDay);
            
            // 创建BOSS血条
            createBossBar(player, boss);
        }
    }
    
    /**
     * 在玩家附近生成实体
     */
    private Entity spawnEntityNearPlayer(EntityPlayer player, long currentDay, String entityId) {
        // 根据实体ID创建实体
        Optional<Entity> entityOpt = createEntityFromId(player, entityId);
        
        // Covers both an unknown ID and an exception during creation, since the factory folds both
        // into an empty Optional.
        if (!entityOpt.isPresent()) {
            TextComponentTranslation errorMsg = new TextComponentTranslation(
                "chat.alrino.error",
                entityId);
            
            player.func_145747_a(errorMsg);
            
            if (ModConfig.debugMode) {
                AlriNo.LOGGER.error("无法创建实体: {}", entityId);
            }
            return null;
        }
        
        Entity entity = entityOpt.get();
        
        // 寻找安全的生成位置
        double[] safePos = findSafeSpawnLocation(player);
        // The array holds x, y, z in that order.
        double x = safePos[0];
        double y = safePos[1];
        double z = safePos[2];
        
        // 设置实体位置
        entity.func_70012_b(x, y, z, player.field_70170_p.field_73012_v.nextFloat() * 360.0F, 0.0F);
        
        // 如果实体是EntityLiving，设置一些属性让它更像BOSS
        if (entity instanceof EntityLiving) {
            // The glowing flag is what updateBossBars searches for, so only living entities
            // spawned here (or any other glowing ones) can drive a bar.
            EntityLiving livingEntity = (EntityLiving) entity;
            // 设置发光并持久存在
            livingEntity.func_184195_f(true);
            livingEntity.func_110163_bv();
        }
        
        // 将实体添加到世界
        player.field_70170_p.func_72838_d(entity);
        
        if (ModConfig.debugMode) {
            String dimensionName = getDimensionName(player.field_70170_p.field_73011_w);
            AlriNo.LOGGER.info("在第{}天成功生成实体: {} 在维度: {} 位置 ({}, {}, {})",
                currentDay, entityId, dimensionName, x, y, z);
        }
        
        return entity;
    }
    
    /**
     * Tries 20 random points and returns the first that passes the checks, otherwise a further
     * unchecked random point; both use the world's own random source.
     */
    private double[] findSafeSpawnLocation(EntityPlayer player) {
        World world = player.field_70170_p;
        Random rand = world.field_73012_v;
        
        // 尝试20次找到安全位置
        for (int i = 0; i < 20; i++) {
            // 在配置半径内随机生成
            double x = player.field_70165_t + (rand.nextDouble() - 0.5) * 2.0 * ModConfig.spawnRadius;
            // Each axis is offset uniformly within plus or minus spawnRadius, e.g. radius 10 and
            // nextDouble 0.25 give (0.25 - 0.5) * 2 * 10 = -5.
            double z = player.field_70161_v + (rand.nextDouble() - 0.5) * 2.0 * ModConfig.spawnRadius;
            
            // 找到地面高度
            int groundY = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
            // The spawn height is one block above the Y of the position returned for that column.
            double y = groundY + 1;
            
            // 检查这个位置和周围是否安全
            BlockPos pos = new BlockPos(x, y, z);
            BlockPos headPos = pos.func_177984_a(); // 头部位置
            BlockPos aboveHeadPos = pos.func_177981_b(2); // 头部上方
            
            // 检查地面是否是实心方块，头部位置是否有空气
            boolean solidGround = world.func_180495_p(pos).isSideSolid(world, pos, EnumFacing.UP);
            // The spawn block itself must report a solid top face, and the two blocks above it
            // must be air.
            boolean hasAirAbove = world.func_175623_d(headPos);
            boolean hasAirAboveHead = world.func_175623_d(aboveHeadPos);
            
            if (solidGround && hasAirAbove && hasAirAboveHead) {
                return new double[]{x, y, z};
            }
        }
        
        // 如果找不到安全位置，就随机选取一个地面位置
        double x = player.field_70165_t + (rand.nextDouble() - 0.5) * 2.0 * ModConfig.spawnRadius;
        // Fallback point: a fresh random column with only the height lookup, no safety checks.
        double z = player.field_70161_v + (rand.nextDouble() - 0.5) * 2.0 * ModConfig.spawnRadius;
        int groundY = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
        return new double[]{x, groundY + 1, z};
    }
    
    private void sendBossInfoMessage(EntityPlayer player, Entity boss, long currentDay) {
        // 获取BOSS实体的位置信息
        int x = (int) Math.floor(boss.field_70165_t);
        int y = (int) Math.floor(boss.field_70163_u);
        int z = (int) Math.floor(boss.field_70161_v);
        
        // 获取维度信息
        String dimensionName = getDimensionName(player.field_70170_p.field_73011_w);
        
        // 发送好看的边框
        player.func_145747_a(new TextComponentString("§6§l━━━━━━━━━━━━━━━━━━━━━━"));
        
        // 发送BOSS生成消息
        TextComponentTranslation spawnMsg = new TextComponentTranslation(
            "chat.alrino.spawn",
            currentDay);
        // Styles the translated spawn line gold and bold before sending it.
        spawnMsg.func_150256_b().func_150238_a(TextFormatting.GOLD).func_150227_a(true);
        player.func_145747_a(spawnMsg);
        
        // 发送BOSS位置信息
        TextComponentString coordMsg = new TextComponentString(
            "§e📍 坐标: §f" + x + ", " + y + ", " + z + " §7(" + dimensionName + ")");
        // The coordinates are floored rather than truncated, so -3.4 shows as -4, not -3.
        player.func_145747_a(coordMsg);
        
        // 创建传送命令
        String teleportCommand = "/execute @p ~ ~ ~ /tp @p " + x + " " + (y + 1) + " " + z;
        
        // 创建可点击的传送按钮
        TextComponentString teleportBtn = new TextComponentString(
            "§a§l[§a§n点此传送§a§l]");
        
        // 设置点击事件
        teleportBtn.func_150256_b().func_150241_a(
            new ClickEvent(ClickEvent.Action.RUN_COMMAND, teleportCommand));
        
        // 设置悬停提示
        teleportBtn.func_150256_b().func_150209_a(
            new HoverEvent(HoverEvent.Action.SHOW_TEXT, 
                new TextComponentString("§a点击传送到 Boss 位置")));
        
        // Clicking runs the command built above as the clicking player, aiming one block above the
        // floored boss position, e.g. a boss at (10.7, 64.0, -3.4) gives /tp @p 10 65 -4.
        player.func_145747_a(teleportBtn);
        
        // 发送底部边框
        player.func_145747_a(new TextComponentString("§6§l━━━━━━━━━━━━━━━━━━━━━━"));
    }
    
    /**
     * The bar title's day comes from the player's own world time, not the overworld time used for
     * the trigger.
     */
    private void createBossBar(EntityPlayer player, Entity boss) {
        UUID playerId = player.func_110124_au();
        
        // 创建Boss血条
        String bossName = "§c§lBOSS - 第" + (player.field_70170_p.func_72820_D() / 24000) + "天";
        ITextComponent nameComponent = new TextComponentString(bossName);
        
        BossInfoServer bossBar = new BossInfoServer(nameComponent, 
            BossInfo.Color.RED, 
            BossInfo.Overlay.PROGRESS);
        
        // 设置血条当前值
        if (boss instanceof EntityLiving) {
            EntityLiving livingBoss = (EntityLiving) boss;
            double maxHealth = livingBoss.func_110138_aP();
            double currentHealth = livingBoss.func_110143_aJ();
            // Sets the fill to current over maximum health, e.g. 150 of 200 gives 0.75.
            bossBar.func_186735_a((float)(currentHealth / maxHealth));
        }
        
        bossBar.func_186758_d(true);
        // The bar is shown to this player only, cast to a server player.
        bossBar.func_186760_a((EntityPlayerMP) player);
        
        // 存储血条，并从玩家移除被替换的旧血条
        BossInfoServer oldBar = bossBars.put(playerId, bossBar);
        // Keeps one bar per player: the entry replaced by put is hidden from the player so two
        // bars never stack.
        if (oldBar != null) oldBar.func_186761_b((EntityPlayerMP) player);
        
        if (ModConfig.debugMode) {
            AlriNo.LOGGER.info("创建Boss血条 - 玩家: {}", player.func_70005_c_());
        }
    }
    
    /**
     * Each tick, finds the nearest glowing living entity within a 64-block expansion of the
     * player's bounding box and copies its health ratio onto the player's bar. The bar is not tied
     * to the entity it was created for.
     */
    private void updateBossBars() {
        Iterator<Map.Entry<UUID, BossInfoServer>> iterator = bossBars.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry<UUID, BossInfoServer> entry = iterator.next();
            UUID playerId = entry.getKey();
            BossInfoServer bossBar = entry.getValue();
            
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            if (server != null) {
                EntityPlayerMP player = server.func_184103_al().func_177451_a(playerId);
                // A player who is offline or dead loses their map entry, so the bar stops
                // updating.
                if (player != null && !player.field_70128_L) {
                    // 寻找附近发光的生物（即生成的BOSS）
                    List<Entity> nearbyEntities = player.field_70170_p.func_175674_a(player, 
                        player.func_174813_aQ().func_186662_g(64.0),
                        entity -> entity instanceof EntityLiving && ((EntityLiving) entity).func_184202_aL());
                    
                    if (!nearbyEntities.isEmpty()) {
                        // 找到最近的BOSS
                        Entity nearestBoss = nearbyEntities.get(0);
                        // Squared distances are enough to compare, so the loop keeps the smallest
                        // one and its entity.
                        double minDist = player.func_70068_e(nearestBoss);
                        for (Entity e : nearbyEntities) {
                            double dist = player.func_70068_e(e);
                            if (dist < minDist) {
                                minDist = dist;
                                nearestBoss = e;
                            }
                        }
                        
                        // 更新血条
                        if (nearestBoss instanceof EntityLiving) {
                            EntityLiving livingBoss = (EntityLiving) nearestBoss;
                            double maxHealth = livingBoss.func_110138_aP();
                            double currentHealth = livingBoss.func_110143_aJ();
                            
                            // Skips the ratio update when maximum health is 0, leaving the last
                            // fill in place.
                            if (maxHealth > 0) {
                                bossBar.func_186735_a((float)(currentHealth / maxHealth));
                            }
                            bossBar.func_186758_d(true);
                        }
                    } else {
                        // 没有找到BOSS，隐藏血条
                        bossBar.func_186758_d(false);
                    }
                } else {
                    // 玩家离线或死亡，移除血条
                    iterator.remove();
                }
            } else {
                // With no server instance, every bar entry is dropped.
                iterator.remove();
            }
        }
    }
    
    /**
     * 从实体ID创建实体
     */
    private Optional<Entity> createEntityFromId(EntityPlayer player, String entityId) {
        // Any exception from building the location or the entity becomes an empty result, and so
        // does a null entity.
        try {
            ResourceLocation resourceLocation = new ResourceLocation(entityId);
            Entity entity = EntityList.func_188429_b(resourceLocation, player.field_70170_p);
            if (ModConfig.debugMode && entity != null) {
                AlriNo.LOGGER.info("成功创建实体实例: {}", entityId);
            }
            return Optional.ofNullable(entity);
        } catch (Exception e) {
            if (ModConfig.debugMode) {
                AlriNo.LOGGER.error("创建实体时出错: ", e);
            }
            return Optional.empty();
        }
    }
    
    /**
     * Maps the provider's simple class name by substring, checked in order, e.g. a name containing
     * "Hell" gives 下界. An unmatched name is returned with a custom-dimension suffix, e.g.
     * "MyProvider (自定义维度)".
     */
    private String getDimensionName(WorldProvider provider) {
        if (provider == null) return "未知维度";
        
        String dimensionType = provider.getClass().getSimpleName();
        
        if (dimensionType.contains("Overworld") || dimensionType.contains("Surface")) {
            return "主世界";
        } else if (dimensionType.contains("Nether") || dimensionType.contains("Hell")) {
            return "下界";
        } else if (dimensionType.contains("End") || dimensionType.contains("Sky")) {
            return "末地";
        } else {
            return dimensionType + " (自定义维度)";
        }
    }
}
