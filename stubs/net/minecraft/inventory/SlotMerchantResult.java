// Stand-in for Minecraft 1.12.2: the result slot; taking from it makes the trade.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

public class SlotMerchantResult extends Slot {
    private final InventoryMerchant merchantInventory;
    private final IMerchant merchant;

    public SlotMerchantResult(IMerchant merchant, InventoryMerchant inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.merchant = merchant;
        this.merchantInventory = inventory;
    }

    /** Takes the payment and uses the recipe. */
    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        MerchantRecipe recipe = this.merchantInventory.func_70468_h();
        // Unlike Minecraft, the payment is not matched against the recipe again before it is
        // taken, and no trade statistic is counted.
        if (recipe != null) {
            ItemStack first = this.merchantInventory.func_70301_a(0);
            ItemStack second = this.merchantInventory.func_70301_a(1);
            first.func_190918_g(recipe.func_77394_a().func_190916_E());
            if (recipe.func_77398_c()) second.func_190918_g(recipe.func_77396_b().func_190916_E());
            this.merchant.func_70933_a(recipe);
            this.merchantInventory.func_70299_a(0, first.func_190926_b() ? ItemStack.field_190927_a : first);
            this.merchantInventory.func_70299_a(1, second.func_190926_b() ? ItemStack.field_190927_a : second);
        }
        return stack;
    }
}
