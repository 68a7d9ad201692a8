// Stand-in for Minecraft 1.12.2: an item type, with the registry of vanilla items a trade can name.
package net.minecraft.item;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
    /** REGISTRY */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    /**
     * "name [stack size [kind [armour material]]]"; stack size defaults to 64, kind to none. Ids count
     * up from air = 0 in this order.
     */
    private static final String[] TABLE = {
        "air", "stone", "glass", "sandstone", "red_sandstone", "gravel", "wool", "clay", "hardened_clay",
        "stained_hardened_clay", "stonebrick", "quartz_block",
        "emerald", "diamond", "coal", "iron_ingot", "gold_ingot", "gold_nugget", "flint", "stick", "feather",
        "string", "leather", "rabbit_hide", "paper", "clay_ball", "brick", "quartz", "redstone", "glowstone_dust",
        "dye", "slime_ball", "sugar", "bowl", "nether_wart", "experience_bottle", "snowball 16", "ender_pearl 16",
        "egg 16", "rotten_flesh", "spider_eye",
        "wheat", "potato", "carrot", "beetroot", "bread", "cookie", "cake 1", "pumpkin_pie", "apple",
        "golden_carrot", "speckled_melon", "melon", "porkchop", "cooked_porkchop", "beef", "cooked_beef",
        "chicken", "cooked_chicken", "mutton", "cooked_mutton", "rabbit", "cooked_rabbit", "fish", "cooked_fish",
        "rabbit_stew 1", "mushroom_stew 1", "beetroot_soup 1",
        "book", "writable_book 1", "enchanted_book 1", "compass", "clock", "map", "filled_map", "name_tag",
        "saddle 1", "lead", "potion 1", "splash_potion 1", "lingering_potion 1", "glass_bottle", "arrow",
        "tipped_arrow", "bed 1", "painting", "banner 16", "sign 16", "bucket 16", "water_bucket 1",
        "milk_bucket 1", "iron_horse_armor 1", "golden_horse_armor 1", "diamond_horse_armor 1",
        "bow 1 bow", "fishing_rod 1 fishing_rod", "shears 1 shears", "shield 1 shield",
        "wooden_sword 1 sword", "wooden_shovel 1 shovel", "wooden_pickaxe 1 pickaxe", "wooden_axe 1 axe", "wooden_hoe 1 hoe",
        "stone_sword 1 sword", "stone_shovel 1 shovel", "stone_pickaxe 1 pickaxe", "stone_axe 1 axe", "stone_hoe 1 hoe",
        "iron_sword 1 sword", "iron_shovel 1 shovel", "iron_pickaxe 1 pickaxe", "iron_axe 1 axe", "iron_hoe 1 hoe",
        "golden_sword 1 sword", "golden_shovel 1 shovel", "golden_pickaxe 1 pickaxe", "golden_axe 1 axe", "golden_hoe 1 hoe",
        "diamond_sword 1 sword", "diamond_shovel 1 shovel", "diamond_pickaxe 1 pickaxe", "diamond_axe 1 axe", "diamond_hoe 1 hoe",
        "leather_helmet 1 helmet leather", "leather_chestplate 1 chestplate leather",
        "leather_leggings 1 leggings leather", "leather_boots 1 boots leather",
        "chainmail_helmet 1 helmet chain", "chainmail_chestplate 1 chestplate chain",
        "chainmail_leggings 1 leggings chain", "chainmail_boots 1 boots chain",
        "iron_helmet 1 helmet iron", "iron_chestplate 1 chestplate iron",
        "iron_leggings 1 leggings iron", "iron_boots 1 boots iron",
        "golden_helmet 1 helmet gold", "golden_chestplate 1 chestplate gold",
        "golden_leggings 1 leggings gold", "golden_boots 1 boots gold",
        "diamond_helmet 1 helmet diamond", "diamond_chestplate 1 chestplate diamond",
        "diamond_leggings 1 leggings diamond", "diamond_boots 1 boots diamond",
    };

    static {
        // Ids are positions in TABLE, not Minecraft's numeric item ids, so a numeric id names a
        // different item than in the game. Only the names in TABLE are registered, so any other
        // Minecraft item name gives null here.
        for (int id = 0; id < TABLE.length; id++) {
            String[] parts = TABLE[id].split(" ");
            int stackSize = parts.length > 1 ? Integer.parseInt(parts[1]) : 64;
            String kind = parts.length > 2 ? parts[2] : "none";
            Item item;
            // Only the armour pieces, the enchanted book and the filled map get their own
            // subclasses here. Every other entry is a plain Item, even where Minecraft uses a
            // dedicated class such as a tool, bow or food.
            if (parts.length > 3) item = new ItemArmor(ItemArmor.ArmorMaterial.valueOf(parts[3].toUpperCase(Locale.ROOT)), kind);
            else if (parts[0].equals("enchanted_book")) item = new ItemEnchantedBook();
            else if (parts[0].equals("filled_map")) item = new ItemMap();
            else item = new Item(stackSize, kind);
            field_150901_e.func_177775_a(id, new ResourceLocation(parts[0]), item);
        }
    }

    private final int maxStackSize;
    private final String kind;

    /** kind: what enchantments see, e.g. sword, pickaxe, bow, helmet; "none" for plain items. */
    public Item(int maxStackSize, String kind) {
        this.maxStackSize = maxStackSize;
        this.kind = kind;
    }

    /** getByNameOrId: "minecraft:x", "x" or a numeric id; null when unknown. */
    public static Item func_111206_d(String id) {
        if (id == null) return null;
        // Tries the text as a number first and only then as a name. Minecraft tries the name first
        // and uses the number only when no item has that name.
        try {
            return field_150901_e.func_148754_a(Integer.parseInt(id.trim()));
        } catch (NumberFormatException notNumeric) {
            return field_150901_e.func_82594_a(new ResourceLocation(id.trim()));
        }
    }

    public ResourceLocation getRegistryName() { return field_150901_e.func_177774_c(this); }

    /** getItemStackLimit */
    public int func_77639_j() { return this.maxStackSize; }

    /** The enchantment kind: sword, axe, pickaxe, shovel, hoe, bow, fishing_rod, shears, shield, helmet, chestplate, leggings, boots or none. */
    public String getKind() { return this.kind; }

    /** Whether the item wears out; every item with a kind does. */
    public boolean isDamageable() { return !this.kind.equals("none"); }

    @Override
    public String toString() { return String.valueOf(this.getRegistryName()); }
}
