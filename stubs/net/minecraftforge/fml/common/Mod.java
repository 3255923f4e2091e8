// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Mod.
package net.minecraftforge.fml.common;

public @interface Mod {
    String modid();

    String name();

    String version();

    @interface EventHandler {
    }
}
