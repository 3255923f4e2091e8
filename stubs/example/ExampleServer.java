// Example server: does the host's part (Minecraft 1.12.2 with Forge) so the Boss Generation mod runs here.
package example;

import com.alrino.mod.AlriNo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.WorldProviderHell;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ExampleServer {
    public static final MinecraftServer SERVER = new MinecraftServer();

    public static void start() throws IOException {
        for (WorldProvider provider : new WorldProvider[] {new WorldProviderSurface(), new WorldProviderHell(), new WorldProviderEnd()}) {
            SERVER.worlds.put(provider.getDimension(), new WorldServer(SERVER, provider));
        }
        FMLCommonHandler.instance().server = SERVER;
        addPlayer(new EntityPlayerMP(SERVER.func_71218_a(0), "Steve"));
        addPlayer(new EntityPlayerMP(SERVER.func_71218_a(-1), "Alex"));
        try (InputStream lang = AlriNo.class.getResourceAsStream("/assets/alrino/lang/en_us.lang")) {
            if (lang != null) TextComponentTranslation.LANGUAGE.load(new InputStreamReader(lang, StandardCharsets.UTF_8));
        }
        // The mod's preInit and init run directly, in loader order, and a Load event is then
        // posted for each world; under Forge the loader calls these handlers and the server fires
        // Load as each world loads.
        AlriNo mod = new AlriNo();
        mod.preInit(new FMLPreInitializationEvent());
        mod.init(new FMLInitializationEvent());
        for (WorldServer world : SERVER.worlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // START handlers see the old time and END handlers the new; Minecraft's server also
        // advances world clocks between these two events.
        SERVER.time++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public static void addPlayer(EntityPlayerMP player) {
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        player.field_70170_p.field_73010_i.add(player);
        SERVER.func_184103_al().players.add(player);
    }

    public static void removePlayer(EntityPlayerMP player) {
        player.field_70170_p.field_73010_i.remove(player);
        SERVER.func_184103_al().players.remove(player);
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        start();
        int[] printed = new int[2];
        for (long end = 24000L * (args.length > 0 ? Integer.parseInt(args[0]) : 6); SERVER.time < end; ) {
            tick();
            for (int i = 0; i < 2; i++) {
                EntityPlayerMP player = SERVER.func_184103_al().players.get(i);
                for (; printed[i] < player.messages.size(); printed[i]++) {
                    ITextComponent message = player.messages.get(printed[i]);
                    Style style = message.func_150256_b();
                    System.out.println(player.func_70005_c_() + ": " + message.getText()
                        + (style.clickEvent == null ? "" : "  [click: " + style.clickEvent.value
                        + " | hover: " + style.hoverEvent.value.getText() + "]"));
                }
            }
        }
        for (EntityPlayerMP player : SERVER.func_184103_al().players) {
            for (BossInfoServer bar : player.bossBars) {
                System.out.println(player.func_70005_c_() + " boss bar: " + bar.name.getText()
                    + ", " + bar.percent * 100 + "%, visible " + bar.visible);
            }
        }
        for (WorldServer world : SERVER.worlds.values()) {
            for (Entity entity : world.entities) {
                System.out.println("spawned " + entity.func_70005_c_() + " at " + entity.field_70165_t + ", "
                    + entity.field_70163_u + ", " + entity.field_70161_v + ", glowing " + entity.func_184202_aL()
                    + ", persistent " + ((EntityLiving) entity).persistent);
            }
        }
    }
}
