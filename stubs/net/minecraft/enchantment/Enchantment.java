// Stand-in for Minecraft 1.12.2: an enchantment, with the registry of all 30 vanilla ones.
package net.minecraft.enchantment;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Enchantment {
    /** REGISTRY */
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();

    /**
     * "id name maxLevel treasure(T/-) kinds": an item kind, "armor" (any armour piece), "breakable" (any
     * damageable item) or "all" (anything another enchantment fits).
     */
    private static final String[] TABLE = {
        "0 protection 4 - armor", "1 fire_protection 4 - armor", "2 feather_falling 4 - boots",
        "3 blast_protection 4 - armor", "4 projectile_protection 4 - armor", "5 respiration 3 - helmet",
        "6 aqua_affinity 1 - helmet", "7 thorns 3 - armor", "8 depth_strider 3 - boots", "9 frost_walker 2 T boots",
        "10 binding_curse 1 T armor",
        "16 sharpness 5 - sword,axe", "17 smite 5 - sword,axe", "18 bane_of_arthropods 5 - sword,axe",
        "19 knockback 2 - sword", "20 fire_aspect 2 - sword", "21 looting 3 - sword", "22 sweeping 3 - sword",
        "32 efficiency 5 - pickaxe,axe,shovel,shears", "33 silk_touch 1 - pickaxe,axe,shovel",
        "34 unbreaking 3 - breakable", "35 fortune 3 - pickaxe,axe,shovel",
        "48 power 5 - bow", "49 punch 2 - bow", "50 flame 1 - bow", "51 infinity 1 - bow",
        "61 luck_of_the_sea 3 - fishing_rod", "62 lure 3 - fishing_rod",
        "70 mending 1 T breakable", "71 vanishing_curse 1 T all",
    };

    static {
        for (String row : TABLE) {
            String[] parts = row.split(" ");
            // Every entry is this one class built from a TABLE row, whereas Minecraft's
            // enchantments also carry rarity, equipment slots and a name, and many are subclasses.
            field_185264_b.func_177775_a(Integer.parseInt(parts[0]), new ResourceLocation(parts[1]),
                    new Enchantment(Integer.parseInt(parts[2]), parts[3].equals("T"), Arrays.asList(parts[4].split(","))));
        }
    }

    private final int maxLevel;
    private final boolean treasure;
    private final List<String> kinds;

    private Enchantment(int maxLevel, boolean treasure, List<String> kinds) {
        this.maxLevel = maxLevel;
        this.treasure = treasure;
        this.kinds = kinds;
    }

    /** getEnchantmentByLocation: null when unknown. */
    public static Enchantment func_180305_b(String id) {
        return id == null ? null : field_185264_b.func_82594_a(new ResourceLocation(id));
    }

    /** getEnchantmentByID: null when unknown. */
    public static Enchantment func_185262_c(int id) { return field_185264_b.func_148754_a(id); }

    /** canApply: by the item's kind; plain books are not accepted. */
    public boolean func_92089_a(ItemStack stack) {
        // Kinds are compared as strings here, whereas Minecraft tests the item against an
        // enchantment type, and some enchantments override that check.
        Item item = stack.func_77973_b();
        for (String kind : this.kinds) {
            if (kind.equals(item.getKind())
                    || kind.equals("armor") && item instanceof ItemArmor
                    || kind.equals("breakable") && item.isDamageable()
                    || kind.equals("all") && fitsAnyOther(stack)) {
                return true;
            }
        }
        return false;
    }

    private static boolean fitsAnyOther(ItemStack stack) {
        for (Enchantment other : field_185264_b) {
            if (!other.kinds.contains("all") && other.func_92089_a(stack)) return true;
        }
        return false;
    }

    /** getMaxLevel */
    public int func_77325_b() { return this.maxLevel; }

    /** isTreasureEnchantment */
    public boolean func_185261_e() { return this.treasure; }

    @Override
    public String toString() { return String.valueOf(field_185264_b.func_177774_c(this)); }
}
