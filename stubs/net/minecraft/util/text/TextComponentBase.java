// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
    private final Style style = new Style();

    @Override
    public Style func_150256_b() {
        return style;
    }
}
