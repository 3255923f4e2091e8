// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Config.
package net.minecraftforge.common.config;

/**
 * Without runtime retention reflection misses it, unlike Forge's.
 */
public @interface Config {
    String modid();

    String name();

    enum Type { INSTANCE }

    @interface Comment {
        String[] value();
    }

    @interface LangKey {
        String value();
    }

    @interface RangeInt {
        int min();

        int max();
    }

    @interface RangeDouble {
        double min();

        double max();
    }
}
