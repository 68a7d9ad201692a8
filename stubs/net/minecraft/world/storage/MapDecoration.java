// Stand-in for Minecraft 1.12.2: a marker on a map; only its types are needed.
package net.minecraft.world.storage;

public class MapDecoration {
    public enum Type {
        PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X, TARGET_POINT, PLAYER_OFF_MAP, PLAYER_OFF_LIMITS, MANSION, MONUMENT;

        /** getIcon: the id stored in NBT. */
        public byte func_191163_a() { return (byte) this.ordinal(); }
    }
}
