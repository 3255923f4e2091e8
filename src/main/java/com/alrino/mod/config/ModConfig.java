/*
 * Holds the boss schedule as a Forge annotation config whose static public fields are the
 * settings. Values loaded from the file or edited in the config screen land directly in these
 * fields. getEntityForDay turns a day number into an entity ID string by picking one of the twenty
 * per-day fields. onConfigChanged writes screen edits back into the fields and the file; it only
 * runs once AlriNo registers this class on the event bus.
 */
package com.alrino.mod.config;

import com.alrino.mod.AlriNo;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The name contains a slash, so the file goes in a subfolder named after the mod's display name,
 * with boss_schedule as the file name.
 */
@Config(modid = AlriNo.MODID, name = AlriNo.NAME + "/boss_schedule")
public class ModConfig {
    
    @Config.Comment("是否启用Boss刷新功能")
    @Config.LangKey("config.enabled")
    public static boolean enabled = true;
    
    /**
     * Forge limits the accepted value to the range 5 to 1000. getEntityForDay only has entries up
     * to day 100, so larger days fall through to its default.
     */
    @Config.Comment("刷新生效的最大天数（默认100天）")
    @Config.LangKey("config.max_day")
    @Config.RangeInt(min = 5, max = 1000)
    public static int maxDay = 100;
    
    /**
     * The minimum of 1 keeps the interval positive.
     */
    @Config.Comment("每隔多少天刷新一次（默认5天）")
    @Config.LangKey("config.interval")
    @Config.RangeInt(min = 1, max = 100)
    public static int interval = 5;
    
    @Config.Comment("生成位置的水平半径（单位：格）")
    @Config.LangKey("config.spawn_radius")
    @Config.RangeDouble(min = 1.0, max = 50.0)
    public static double spawnRadius = 10.0;
    
    /**
     * Entity IDs are plain strings and are not checked here for whether the entity exists.
     */
    @Config.Comment("第5天刷新的实体ID")
    public static String day5Entity = "minecraft:zombie";
    
    @Config.Comment("第10天刷新的实体ID")
    public static String day10Entity = "minecraft:skeleton";
    
    @Config.Comment("第15天刷新的实体ID")
    public static String day15Entity = "minecraft:creeper";
    
    @Config.Comment("第20天刷新的实体ID")
    public static String day20Entity = "minecraft:spider";
    
    @Config.Comment("第25天刷新的实体ID")
    public static String day25Entity = "minecraft:enderman";
    
    @Config.Comment("第30天刷新的实体ID")
    public static String day30Entity = "minecraft:witch";
    
    @Config.Comment("第35天刷新的实体ID")
    public static String day35Entity = "minecraft:slime";
    
    @Config.Comment("第40天刷新的实体ID")
    public static String day40Entity = "minecraft:cave_spider";
    
    @Config.Comment("第45天刷新的实体ID")
    public static String day45Entity = "minecraft:husk";
    
    @Config.Comment("第50天刷新的实体ID")
    public static String day50Entity = "minecraft:stray";
    
    @Config.Comment("第55天刷新的实体ID")
    public static String day55Entity = "minecraft:magma_cube";
    
    @Config.Comment("第60天刷新的实体ID")
    public static String day60Entity = "minecraft:ghast";
    
    @Config.Comment("第65天刷新的实体ID")
    public static String day65Entity = "minecraft:blaze";
    
    @Config.Comment("第70天刷新的实体ID")
    public static String day70Entity = "minecraft:wither_skeleton";
    
    @Config.Comment("第75天刷新的实体ID")
    public static String day75Entity = "minecraft:guardian";
    
    @Config.Comment("第80天刷新的实体ID")
    public static String day80Entity = "minecraft:vex";
    
    @Config.Comment("第85天刷新的实体ID")
    public static String day85Entity = "minecraft:evocation_illager";
    
    @Config.Comment("第90天刷新的实体ID")
    public static String day90Entity = "minecraft:vindication_illager";
    
    @Config.Comment("第95天刷新的实体ID")
    public static String day95Entity = "minecraft:polar_bear";
    
    @Config.Comment("第100天刷新的实体ID")
    public static String day100Entity = "minecraft:wither_skeleton";
    
    // 用于获取特定天数的实体
    public static String getEntityForDay(int day) {
        // Only exact multiples of 5 from 5 to 100 match a case. For example, day 25 returns
        // day25Entity, while day 7, day 0 or day 105 return the fixed "minecraft:zombie". That
        // default does not follow later edits to day5Entity. Each case reads its field at call
        // time, so values synced after a config change take effect right away.
        switch (day) {
            case 5: return day5Entity;
            case 10: return day10Entity;
            case 15: return day15Entity;
            case 20: return day20Entity;
            case 25: return day25Entity;
            case 30: return day30Entity;
            case 35: return day35Entity;
            case 40: return day40Entity;
            case 45: return day45Entity;
            case 50: return day50Entity;
            case 55: return day55Entity;
            case 60: return day60Entity;
            case 65: return day65Entity;
            case 70: return day70Entity;
            case 75: return day75Entity;
            case 80: return day80Entity;
            case 85: return day85Entity;
            case 90: return day90Entity;
            case 95: return day95Entity;
            case 100: return day100Entity;
            default: return "minecraft:zombie";
        }
    }
    
    // 调试模式选项
    @Config.Comment("是否启用调试模式（在日志中输出更多信息）")
    @Config.LangKey("config.debug_mode")
    public static boolean debugMode = false;
    
    // 监听配置变化
    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // This event fires for every mod's config screen, so the ID check keeps other mods' edits
        // from triggering a sync here.
        if (event.getModID().equals(AlriNo.MODID)) {
            // Copies the edited values into the static fields and saves them to the config file.
            ConfigManager.sync(AlriNo.MODID, Config.Type.INSTANCE);
        }
    }
}
