// Stand-in for Minecraft 1.12.2: the 16 dye colours.
package net.minecraft.item;

public enum EnumDyeColor {
    /**
     * Each dye carries only a colour value here, and these values are not Minecraft's own dye
     * colours.
     */
    WHITE(0xF0F0F0), ORANGE(0xE0802C), MAGENTA(0xC050C8), LIGHT_BLUE(0x6890D8), YELLOW(0xE8D040), LIME(0x70C830),
    PINK(0xE890A8), GRAY(0x505050), SILVER(0xA0A0A0), CYAN(0x30A0A8), PURPLE(0x8038B8), BLUE(0x3040A0),
    BROWN(0x704828), GREEN(0x4C6830), RED(0xB03030), BLACK(0x202020);

    private final int rgb;

    EnumDyeColor(int rgb) { this.rgb = rgb; }

    /** getColorValue */
    public int func_193350_e() { return this.rgb; }
}
