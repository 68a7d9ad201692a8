// Stand-in for Minecraft 1.12.2: the payment slots 0 and 1 and the result slot 2 of a trade window.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class InventoryMerchant implements IInventory {
    private final IMerchant merchant;
    private final EntityPlayer player;
    private final ItemStack[] slots = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };
    private MerchantRecipe currentRecipe;
    private int currentRecipeIndex;

    public InventoryMerchant(EntityPlayer player, IMerchant merchant) {
        this.player = player;
        this.merchant = merchant;
    }

    @Override
    public int func_70302_i_() { return this.slots.length; }

    @Override
    public ItemStack func_70301_a(int index) { return this.slots[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.slots[index] = stack;
        if (index != 2) func_70470_g();
    }

    @Override
    public void func_70296_d() { func_70470_g(); }

    /** setCurrentRecipeIndex */
    public void func_70471_c(int index) {
        this.currentRecipeIndex = index;
        func_70470_g();
    }

    /** getCurrentRecipe: the selected recipe while the payment slots pay for it. */
    public MerchantRecipe func_70468_h() { return this.currentRecipe; }

    /** resetRecipeAndSlots: the result slot shows the selected recipe's output while the payment matches. */
    public void func_70470_g() {
        this.currentRecipe = null;
        MerchantRecipeList recipes = this.merchant.func_70934_b(this.player);
        // Only the selected recipe is tried, with payment in this slot order. Minecraft also tries
        // the two payment slots swapped and falls back to any other recipe the payment fits.
        if (recipes != null && this.currentRecipeIndex >= 0 && this.currentRecipeIndex < recipes.size()) {
            MerchantRecipe recipe = recipes.get(this.currentRecipeIndex);
            if (!recipe.func_82784_g() && pays(recipe.func_77394_a(), this.slots[0])
                && (recipe.func_77398_c() ? pays(recipe.func_77396_b(), this.slots[1]) : this.slots[1].func_190926_b())) {
                this.currentRecipe = recipe;
            }
        }
        this.slots[2] = this.currentRecipe == null ? ItemStack.field_190927_a : this.currentRecipe.func_77397_d().func_77946_l();
    }

    private static boolean pays(ItemStack required, ItemStack offered) {
        return ItemStack.func_179545_c(required, offered) && offered.func_190916_E() >= required.func_190916_E()
            && (!required.func_77942_o() || NBTUtil.func_181123_a(required.func_77978_p(), offered.func_77978_p(), false));
    }
}
