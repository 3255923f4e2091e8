// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.event.HoverEvent.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    public final Action action;
    public final ITextComponent value;

    public HoverEvent(Action action, ITextComponent value) {
        this.action = action;
        this.value = value;
    }

    public enum Action { SHOW_TEXT }
}
