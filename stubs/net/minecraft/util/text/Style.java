// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.Style.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    public TextFormatting color;
    /**
     * Unset values stay null; Minecraft's getters fall back to a parent style.
     */
    public Boolean bold;
    public ClickEvent clickEvent;
    public HoverEvent hoverEvent;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150227_a(Boolean bold) {
        this.bold = bold;
        return this;
    }

    public Style func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    public Style func_150209_a(HoverEvent event) {
        this.hoverEvent = event;
        return this;
    }
}
