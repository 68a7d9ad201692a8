// Stand-in for Minecraft 1.12.2: chat colours.
package net.minecraft.util.text;

/**
 * Only the sixteen colours; the real enum also has styles such as BOLD and RESET.
 */
public enum TextFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
}
