// Stand-in for Minecraft 1.12.2: the vanilla items the mod names directly.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /** AIR */
    public static final Item field_190931_a = get("air");
    /** EMERALD */
    public static final Item field_151166_bC = get("emerald");
    /** FILLED_MAP */
    public static final Item field_151098_aY = get("filled_map");
    /** BOOK */
    public static final Item field_151122_aG = get("book");
    /** ENCHANTED_BOOK */
    public static final Item field_151134_bR = get("enchanted_book");
    /** WHEAT */
    public static final Item field_151015_O = get("wheat");

    /**
     * Unknown names give null here; Minecraft throws.
     */
    private static Item get(String name) { return Item.func_111206_d(name); }
}
