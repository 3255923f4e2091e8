// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.event.ClickEvent.
package net.minecraft.util.text.event;

public class ClickEvent {
    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum Action { RUN_COMMAND }
}
