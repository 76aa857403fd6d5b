// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

public class TickEvent {
    public enum Phase { START, END }

    public static class LevelTickEvent {
        public final Phase phase;
        public final net.minecraft.world.level.Level level;

        /**
         * No logical side is carried, unlike Forge's event.
         */
        public LevelTickEvent(Phase phase, net.minecraft.world.level.Level level) { this.phase = phase; this.level = level; }
    }
}
