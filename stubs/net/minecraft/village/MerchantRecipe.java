// Stand-in for Minecraft 1.12.2: one trade of a merchant.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack itemToBuy;
    private final ItemStack secondItemToBuy;
    private final ItemStack itemToSell;
    private int toolUses;
    private int maxTradeUses;

    public MerchantRecipe(ItemStack buy, ItemStack secondBuy, ItemStack sell, int toolUses, int maxTradeUses) {
        this.itemToBuy = buy;
        this.secondItemToBuy = secondBuy;
        this.itemToSell = sell;
        this.toolUses = toolUses;
        this.maxTradeUses = maxTradeUses;
    }

    public MerchantRecipe(ItemStack buy, ItemStack sell) { this(buy, ItemStack.field_190927_a, sell, 0, 7); }

    public ItemStack func_77394_a() { return this.itemToBuy; }

    public ItemStack func_77396_b() { return this.secondItemToBuy; }

    public boolean func_77398_c() { return !this.secondItemToBuy.func_190926_b(); }

    public ItemStack func_77397_d() { return this.itemToSell; }

    /** getToolUses */
    public int func_180279_e() { return this.toolUses; }

    /** getMaxTradeUses */
    public int func_180280_f() { return this.maxTradeUses; }

    /** incrementToolUses */
    public void func_77399_f() { this.toolUses++; }

    /** increaseMaxTradeUses */
    public void func_82783_a(int increment) { this.maxTradeUses += increment; }

    public boolean func_82784_g() { return this.toolUses >= this.maxTradeUses; }

    /** A copy, as the client receives it. */
    public MerchantRecipe copy() {
        return new MerchantRecipe(this.itemToBuy.func_77946_l(), this.secondItemToBuy.func_77946_l(),
            this.itemToSell.func_77946_l(), this.toolUses, this.maxTradeUses);
    }

    @Override
    public String toString() {
        return this.itemToBuy + (func_77398_c() ? " + " + this.secondItemToBuy : "") + " -> " + this.itemToSell
            + " (" + this.toolUses + "/" + this.maxTradeUses + ")";
    }
}
