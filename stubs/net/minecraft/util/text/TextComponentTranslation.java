// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

import java.util.Properties;

public class TextComponentTranslation extends TextComponentBase {
    public static final Properties LANGUAGE = new Properties();
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getText() {
        String format = LANGUAGE.getProperty(key);
        return format == null ? key : String.format(format, args);
    }
}
