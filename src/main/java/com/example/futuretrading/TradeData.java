/*
 * Holds one configurable trade and turns it into a MerchantRecipe. isValid checks the settings,
 * and matches compares them with an existing recipe. createRecipe builds a new recipe from the
 * ItemData stacks and can reprice the first payment from the sold item's enchantments.
 */
package com.example.futuretrading;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.IMerchant;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

public class TradeData {
    public int level = 1;
    public ItemData buy;
    public ItemData buy2;
    public ItemData sell;
    public int maxUses = 7;
    public int pick = 0;
    public boolean priceByEnchantLevel = false;
    public Integer xp;

    public boolean isValid() {
        return level >= 1 && buy != null && sell != null
            && buy.isValid() && sell.isValid() && (buy2 == null || buy2.isValid());
    }

    /**
     * Expects buy and sell to be set, as isValid requires, or this throws NullPointerException; a
     * trade without buy2 only matches recipes with no second payment.
     */
    public boolean matches(MerchantRecipe recipe) {
        if (!buy.matches(recipe.func_77394_a()) || !sell.matches(recipe.func_77397_d())) {
            return false;
        }
        return buy2 == null ? !recipe.func_77398_c() : buy2.matches(recipe.func_77396_b());
    }

    public MerchantRecipe createRecipe(IMerchant merchant, Random random) {
        ItemStack sellStack = sell.createStack(merchant, random);
        ItemStack buyStack = buy.createStack(merchant, random);
        ItemStack buy2Stack = buy2 == null ? ItemStack.field_190927_a : buy2.createStack(merchant, random);
        // Returns null instead of a recipe when any requested stack comes out empty, including a
        // configured buy2.
        if (buyStack.func_190926_b() || sellStack.func_190926_b() || (buy2 != null && buy2Stack.func_190926_b())) {
            return null;
        }

        if (priceByEnchantLevel) {
            int price = enchantedPrice(sellStack, random);
            if (price > 0) {
                buyStack.func_190920_e(price);
            }
        }

        // The recipe starts at zero uses; a maxUses of zero or less is raised to one.
        return new MerchantRecipe(buyStack, buy2Stack, sellStack, 0, Math.max(1, maxUses));
    }

    /**
     * Uses the highest enchantment level on the stack. At level 3 the price is 2 plus 0 to 34 plus
     * 9, so 11 to 45, doubled to 22 to 90 if any enchantment is treasure, then capped at 64. No
     * enchantments gives 0, which leaves the created buy count in place.
     */
    private static int enchantedPrice(ItemStack stack, Random random) {
        int maxLevel = 0;
        boolean treasure = false;
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(stack).entrySet()) {
            maxLevel = Math.max(maxLevel, entry.getValue().intValue());
            treasure |= entry.getKey().func_185261_e();
        }
        if (maxLevel <= 0) {
            return 0;
        }
        int price = 2 + random.nextInt(5 + maxLevel * 10) + 3 * maxLevel;
        if (treasure) {
            price *= 2;
        }
        return Math.min(price, 64);
    }

    @Override
    public String toString() {
        return "level=" + level + ", buy=" + buy + (buy2 == null ? "" : " + " + buy2)
            + ", sell=" + sell + ", maxUses=" + maxUses + (pick > 0 ? ", pick=" + pick : "")
            + (priceByEnchantLevel ? ", priceByEnchantLevel" : "")
            + (xp == null ? "" : ", xp=" + xp);
    }
}
