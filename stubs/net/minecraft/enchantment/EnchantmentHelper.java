// Stand-in for Minecraft 1.12.2: reading and rolling enchantments on stacks.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** getEnchantments: "StoredEnchantments" of an enchanted book, "ench" of anything else; unknown ids are skipped. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        if (!stack.func_77942_o()) return result;
        String key = stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "ench";
        NBTTagList list = stack.func_77978_p().func_150295_c(key, 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(entry.func_74765_d("id"));
            if (enchantment != null) result.put(enchantment, (int) entry.func_74765_d("lvl"));
        }
        return result;
    }

    /**
     * addRandomEnchantment: one random enchantment that fits (a book takes any and becomes an enchanted
     * book), at level 1 + level * max / 30 capped at max; the stack is returned unchanged when none fits.
     */
    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean allowTreasure) {
        boolean book = stack.func_77973_b() == Items.field_151122_aG || stack.func_77973_b() == Items.field_151134_bR;
        List<Enchantment> pool = new ArrayList<>();
        for (Enchantment candidate : Enchantment.field_185264_b) {
            if ((book || candidate.func_92089_a(stack)) && (allowTreasure || !candidate.func_185261_e())) pool.add(candidate);
        }
        if (pool.isEmpty()) return stack;

        // One uniform pick here; the game weighs by rarity and may add several.
        Enchantment picked = pool.get(random.nextInt(pool.size()));
        int max = picked.func_77325_b();
        int pickedLevel = Math.max(1, Math.min(max, 1 + level * max / 30));
        if (!book) {
            stack.func_77966_a(picked, pickedLevel);
            return stack;
        }
        ItemStack result = stack;
        if (stack.func_77973_b() == Items.field_151122_aG) {
            // Count and tag are kept here; the game makes a fresh single enchanted book.
            result = new ItemStack(Items.field_151134_bR, stack.func_190916_E());
            result.func_77982_d(stack.func_77978_p());
        }
        ItemEnchantedBook.func_92115_a(result, new EnchantmentData(picked, pickedLevel));
        return result;
    }
}
