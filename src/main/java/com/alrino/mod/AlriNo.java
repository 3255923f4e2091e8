/*
 * Serves as the Forge mod entry point. In pre-initialisation it puts the config class's static
 * listeners on the event bus so config edits get synced. In initialisation it registers one
 * DayTrackerEvent instance and logs the current schedule settings, which have been loaded from the
 * config by then.
 */
package com.alrino.mod;

import com.alrino.mod.config.ModConfig;
import com.alrino.mod.event.DayTrackerEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = AlriNo.MODID, name = AlriNo.NAME, version = AlriNo.VERSION)
public class AlriNo {
    public static final String MODID = "alrino";
    public static final String NAME = "Boss Generation";
    public static final String VERSION = "1.0.0";
    
    public static final Logger LOGGER = LogManager.getLogger(NAME);
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // 注册配置
        MinecraftForge.EVENT_BUS.register(ModConfig.class);
        LOGGER.info("配置系统已加载");
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // 注册事件处理器
        MinecraftForge.EVENT_BUS.register(new DayTrackerEvent());
        
        LOGGER.info("Boss Generation mod initialized!");
        // The config fields are read at init time, so this logs the values loaded from the file
        // rather than always the defaults.
        LOGGER.info("Boss刷新功能: {}", ModConfig.enabled ? "启用" : "禁用");
        LOGGER.info("刷新间隔: 每{}天", ModConfig.interval);
        LOGGER.info("最大天数: {}", ModConfig.maxDay);
    }
}
