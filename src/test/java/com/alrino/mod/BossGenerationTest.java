/*
 * JUnit tests that drive the mod through ExampleServer and check what players see. startHost
 * builds the server, its three worlds and two players once, so every test shares them and
 * cleanState must undo each test's effects. Tests move the clock with enterDay and ticks, which
 * post the server tick events, then read chat text, spawned entities and boss bars. ModConfig
 * fields are static, so a test that changes one restores it in a finally block.
 */
package com.alrino.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrino.mod.config.ModConfig;

import example.ExampleServer;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BossGenerationTest {
    /**
     * Expected as the 7th and 11th chat message, framing the boss notice that follows the
     * announcement and five countdown lines.
     */
    private static final String BORDER = "§6§l━━━━━━━━━━━━━━━━━━━━━━";
    /**
     * Steve is in dimension 0 and Alex in dimension -1, added in that order by
     * ExampleServer.start.
     */
    private static EntityPlayerMP steve, alex;
    private static WorldServer overworld;

    @BeforeClass
    public static void startHost() throws Exception {
        ExampleServer.start();
        overworld = ExampleServer.SERVER.func_71218_a(0);
        steve = ExampleServer.SERVER.func_184103_al().players.get(0);
        alex = ExampleServer.SERVER.func_184103_al().players.get(1);
    }

    /**
     * The clock is not reset here, so each test sets it through enterDay. Re-posting Load lets the
     * overworld's Load clear what the mod remembers, as onlyTheServerOverworldLoadClearsTracking
     * checks, so a day announced in one test is announced again in the next.
     */
    @Before
    public void cleanState() {
        for (WorldServer world : ExampleServer.SERVER.worlds.values()) {
            world.entities.clear();
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        }
        steve.messages.clear();
        alex.messages.clear();
        steve.bossBars.clear();
        alex.bossBars.clear();
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) ExampleServer.tick();
    }

    /** Sets the clock to the last tick before the given day, then ticks into it. */
    private static void enterDay(long day) {
        // Example: day 5 sets 119999, and the one tick moves the clock to 120000, the first tick
        // of day 5.
        ExampleServer.SERVER.time = day * 24000 - 1;
        ticks(1);
    }

    private static List<String> texts(EntityPlayerMP player) {
        return player.messages.stream().map(ITextComponent::getText).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void announcesOnTriggerDaysOnly() {
        enterDay(5);
        ticks(5);
        assertEquals("[Day 5: a boss is coming in 主世界!]", texts(steve).toString());
        assertEquals("[Day 5: a boss is coming in 下界!]", texts(alex).toString());
        EntityPlayerMP herobrine = new EntityPlayerMP(overworld, "Herobrine");
        ExampleServer.addPlayer(herobrine);
        try {
            // Leaving day 5 through day 3 and entering it again tells only the newly added player;
            // Steve keeps his single message.
            enterDay(3);
            enterDay(5);
            assertEquals("[Day 5: a boss is coming in 主世界!]", texts(herobrine).toString());
            assertEquals(1, steve.messages.size());
        } finally {
            ExampleServer.removePlayer(herobrine);
        }
        cleanState();
        // None of these may send anything: days 6 and 105, a START event posted alone at 240000,
        // the first tick of day 10, and day 10 entered with the mod disabled.
        enterDay(6);
        enterDay(105);
        ExampleServer.SERVER.time = 240000;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        ModConfig.enabled = false;
        try {
            enterDay(10);
        } finally {
            ModConfig.enabled = true;
        }
        assertTrue(steve.messages.isEmpty() && alex.messages.isEmpty());
    }

    @Test
    public void countsDownEverySecondAndDropsPlayersWhoLeft() {
        enterDay(5);
        ExampleServer.removePlayer(alex);
        try {
            // One countdown line every 20 ticks: for n = 5 the 19th tick leaves one message and
            // the 20th adds the line for 5 at index 1; n = 1 lands at index 5, 100 ticks into the
            // day.
            for (int n = 5; n >= 1; n--) {
                ticks(19);
                assertEquals(6 - n, steve.messages.size());
                ticks(1);
                assertEquals("§c§l" + n, steve.messages.get(6 - n).getText());
            }
        } finally {
            ExampleServer.addPlayer(alex);
        }
        // Alex, re-added after the countdown, gets nothing in the next 100 ticks, so a player who
        // left is not told again.
        ticks(100);
        assertEquals(1, alex.messages.size());
    }

    @Test
    public void spawnsTheConfiguredBossNearThePlayer() {
        ModConfig.day10Entity = "minecraft:creeper";
        try {
            enterDay(10);
            ticks(100);
        } finally {
            ModConfig.day10Entity = "minecraft:skeleton";
        }
        // The boss is the configured creeper, within spawnRadius of Steve at 0.5, 64, 0.5 on x and
        // z, at y 64 just above World's ground that is solid up to 63, and glowing and persistent.
        assertEquals(1, overworld.entities.size());
        EntityLiving boss = (EntityLiving) overworld.entities.get(0);
        assertEquals("minecraft:creeper", boss.func_70005_c_());
        assertTrue(Math.abs(boss.field_70165_t - steve.field_70165_t) <= ModConfig.spawnRadius);
        assertTrue(Math.abs(boss.field_70161_v - steve.field_70161_v) <= ModConfig.spawnRadius);
        assertEquals(64.0, boss.field_70163_u, 0);
        assertTrue(boss.func_184202_aL() && boss.persistent);
    }

    @Test
    public void reportsAnIdThatNamesNoEntity() {
        ModConfig.day5Entity = "alrino:nothing";
        try {
            enterDay(5);
            ticks(100);
        } finally {
            ModConfig.day5Entity = "minecraft:zombie";
        }
        // Index 6, right after the announcement and five countdown lines, reports the id
        // EntityList cannot create; nothing is spawned and no bar is shown.
        assertEquals("Could not create entity: alrino:nothing", texts(steve).get(6));
        assertEquals(7, steve.messages.size());
        assertTrue(overworld.entities.isEmpty() && steve.bossBars.isEmpty());
    }

    @Test
    public void sendsTheBossNoticeWithTeleportButton() {
        enterDay(5);
        ticks(100);
        EntityLiving boss = (EntityLiving) overworld.entities.get(0);
        // Coordinates are floored as the notice prints them; the button teleports to y 65, one
        // above the spawn height of 64.
        int x = (int) Math.floor(boss.field_70165_t), z = (int) Math.floor(boss.field_70161_v);
        List<String> texts = texts(steve).subList(6, 11);
        assertEquals(BORDER, texts.get(0));
        assertEquals("The day 5 boss has arrived!", texts.get(1));
        assertEquals("§e📍 坐标: §f" + x + ", 64, " + z + " §7(主世界)", texts.get(2));
        assertEquals(BORDER, texts.get(4));
        // Index 7 is the arrival line, gold and bold; index 9 carries the click and hover events.
        Style spawn = steve.messages.get(7).func_150256_b();
        assertTrue(spawn.color == TextFormatting.GOLD && spawn.bold);
        Style button = steve.messages.get(9).func_150256_b();
        assertEquals(ClickEvent.Action.RUN_COMMAND, button.clickEvent.action);
        assertEquals("/execute @p ~ ~ ~ /tp @p " + x + " 65 " + z, button.clickEvent.value);
        assertEquals("§a点击传送到 Boss 位置", button.hoverEvent.value.getText());
    }

    @Test
    public void bossBarFollowsTheBoss() {
        enterDay(5);
        ticks(100);
        EntityLiving boss = (EntityLiving) overworld.entities.get(0);
        BossInfoServer bar = steve.bossBars.get(0);
        assertEquals("§c§lBOSS - 第5天", bar.name.getText());
        boss.health = 10;
        ticks(1);
        // 10 health of EntityLiving's maximum of 20 gives 0.5.
        assertEquals(0.5F, bar.percent, 0);
        assertTrue(bar.visible);
        boss.field_70128_L = true;
        ticks(1);
        assertFalse(bar.visible);
        boss.field_70128_L = false;
        steve.field_70128_L = true;
        ticks(1);
        steve.field_70128_L = false;
        boss.health = 5;
        ticks(1);
        // Once hidden the bar is not updated again: the boss revived at 5 health leaves it at 0.5
        // and hidden.
        assertEquals(0.5F, bar.percent, 0);
        assertFalse(bar.visible);
        enterDay(10);
        ticks(100);
        assertEquals(1, alex.bossBars.size());
    }

    @Test
    public void onlyTheServerOverworldLoadClearsTracking() {
        enterDay(5);
        // A world built with isRemote true and the nether's Load do not clear tracking, so the
        // next tick sends no repeat; after the overworld's Load the next tick announces day 5
        // again mid-day.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(new World(ExampleServer.SERVER, new WorldProviderSurface(), true) { }));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(ExampleServer.SERVER.func_71218_a(-1)));
        ticks(1);
        assertEquals(1, steve.messages.size());
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(overworld));
        ticks(1);
        assertEquals("Day 5: a boss is coming in 主世界!", texts(steve).get(1));
    }

    @Test
    public void syncsOnlyItsOwnConfig() {
        // ConfigManager here records each synced id, so SYNCED shows that only the event carrying
        // AlriNo.MODID, alrino, causes a sync.
        ConfigManager.SYNCED.clear();
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(ConfigManager.SYNCED.isEmpty());
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(AlriNo.MODID));
        assertEquals("[alrino]", ConfigManager.SYNCED.toString());
    }
}
