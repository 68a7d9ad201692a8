/*
 * Switches a player's open merchant screen to a chosen trade and stocks its two payment slots from
 * the player's inventory. selectTrade checks the container and index, sets the container's recipe,
 * and shift-clicks anything already in the payment slots back out. Only when both slots end up
 * empty does it fill each one through fillPaymentSlot, which picks stacks with isPayment.
 * Container changes are sent once at the end.
 */
package com.example.futuretrading;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.inventory.InventoryMerchant;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

final class TradeAutoFill {
    // Player inventory and hotbar slots inside the merchant container
    private static final int PLAYER_SLOTS_START = 3;
    /**
     * Exclusive bound, so the scan covers container slots 3 to 38, 36 in all.
     */
    private static final int PLAYER_SLOTS_END = 39;

    private TradeAutoFill() {}

    static void selectTrade(EntityPlayerMP player, int recipeIndex) {
        if (!(player.field_71070_bA instanceof ContainerMerchant)) {
            return;
        }
        ContainerMerchant container = (ContainerMerchant) player.field_71070_bA;
        IMerchant merchant = VillagerAccess.getMerchant(container);
        MerchantRecipeList recipes = merchant == null ? null : merchant.func_70934_b(player);
        if (recipes == null || recipeIndex < 0 || recipeIndex >= recipes.size()) {
            return;
        }
        container.func_75175_c(recipeIndex);

        InventoryMerchant inventory = container.func_75174_d();
        // Slots 0 and 1 of the merchant inventory hold the payments; if the player's inventory is
        // full, some items may stay behind.
        for (int slot = 0; slot < 2; slot++) {
            if (!inventory.func_70301_a(slot).func_190926_b()) {
                container.func_82846_b(player, slot);
            }
        }
        // If anything stayed, no filling happens, so leftovers are never mixed with new payment.
        if (inventory.func_70301_a(0).func_190926_b() && inventory.func_70301_a(1).func_190926_b()) {
            MerchantRecipe recipe = recipes.get(recipeIndex);
            fillPaymentSlot(container, inventory, 0, recipe.func_77394_a());
            fillPaymentSlot(container, inventory, 1, recipe.func_77396_b());
        }
        container.func_75142_b();
    }

    /**
     * Fills up to the required item's maximum stack size, not the recipe's count. With a cap of
     * 64, sources of 20 and then 50 move 20 and 44, leaving 6 in the second source.
     */
    private static void fillPaymentSlot(ContainerMerchant container, InventoryMerchant inventory, int paymentSlot,
                                        ItemStack required) {
        if (required.func_190926_b()) {
            return;
        }
        int target = required.func_77976_d();
        for (int i = PLAYER_SLOTS_START; i < PLAYER_SLOTS_END; i++) {
            Slot slot = container.func_75139_a(i);
            ItemStack source = slot.func_75211_c();
            if (source.func_190926_b() || !isPayment(required, source)) {
                continue;
            }

            ItemStack currentPayment = inventory.func_70301_a(paymentSlot);
            int current = currentPayment.func_190926_b() ? 0 : currentPayment.func_190916_E();
            // A source whose tag differs from the placed stack's can't join it.
            if (current > 0 && !ItemStack.func_77970_a(currentPayment, source)) {
                continue;
            }
            int moved = Math.min(target - current, source.func_190916_E());
            if (moved <= 0) {
                return;
            }

            // The copy carries the source's tag, and the payment slot is overwritten with a stack
            // of the combined count.
            ItemStack moving = source.func_77946_l();
            moving.func_190920_e(current + moved);
            source.func_190918_g(moved);
            if (source.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            inventory.func_70299_a(paymentSlot, moving);
            if (current + moved >= target) {
                return;
            }
        }
    }

    /**
     * The stack must be the same item, and if the required stack has a tag, the stack's tag must
     * hold every entry of it; extra entries on the stack are allowed.
     */
    private static boolean isPayment(ItemStack required, ItemStack stack) {
        if (!ItemStack.func_179545_c(required, stack)) {
            return false;
        }
        return !required.func_77942_o()
                || stack.func_77942_o() && NBTUtil.func_181123_a(required.func_77978_p(), stack.func_77978_p(), false);
    }
}
