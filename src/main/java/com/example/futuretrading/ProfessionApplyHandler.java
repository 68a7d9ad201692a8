/*
 * Handles a player's interaction with a specific villager on the server, and only after the
 * func_70093_af check on the player passes. An empty hand may send the leveling status and then
 * stops. A held item whose id matches a loaded profession's item turns the villager into that
 * profession: the profession is set, two private int fields are written as 1, a fresh buying list
 * is filled with that profession's level-1 trades, VillagerLeveling is reset and the event is
 * cancelled. Villagers that hasVillagerTraded reports as already traded are refused with a red
 * message. State is logged before and after the change.
 */
package com.example.futuretrading;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

@Mod.EventBusSubscriber(modid = "futuretrading")
public class ProfessionApplyHandler {

    /**
     * The guards run in order: a client world returns first, then a failed func_70093_af check,
     * then any target that is not an EntityVillager, before anything is cast or read.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        // Только на сервере
        if (event.getWorld().field_72995_K) return;

        // Только при приседании
        if (!event.getEntityPlayer().func_70093_af()) return;

        // Только для жителей
        if (!(event.getTarget() instanceof EntityVillager)) return;

        EntityVillager villager = (EntityVillager) event.getTarget();
        EntityPlayer player = event.getEntityPlayer();
        // The stack comes from the hand that fired this event, so an off-hand event checks the
        // off-hand item.
        ItemStack stack = player.func_184586_b(event.getHand());

        // Shift-right-click with an empty hand shows the level status (main
        // hand only, so a single click does not trigger twice).
        if (stack.func_190926_b()) {
            // The status is sent only when leveling is enabled, the show option is on, the event
            // is for the main hand, and FutureTradingMod.yieldsToCustomVillagers is false.
            if (LevelingConfig.enabled && LevelingConfig.showLevelOnSneakClick
                    && event.getHand() == EnumHand.MAIN_HAND
                    && !FutureTradingMod.yieldsToCustomVillagers) {
                VillagerLeveling.sendStatus(player, villager);
            }
            // Any empty hand returns here whether or not status was shown, so an empty-handed
            // click never reaches the profession change.
            return;
        }

        // Логируем состояние до изменения
        logVillagerState(villager, "BEFORE");

        // Проверка, не торговал ли уже житель
        if (hasVillagerTraded(villager)) {
            // The event is left uncancelled on this path, so whatever else handles the interaction
            // still runs.
            player.func_145747_a(new TextComponentTranslation("futuretrading.profession.already_traded")
                    .func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
            return;
        }

        // Итерируем по загруженным профессиям (JSON)
        for (ProfessionData prof : ProfessionLoader.getProfessions()) {
            // Защита от null item
            if (prof.item == null) continue;
            // This logs once for each profession with a non-null item. With the 13 built-in
            // professions, one click can write up to 13 lines.
            FutureTradingMod.logger.info("Checking item: held = {}, required = {}",
                    stack.func_77973_b().getRegistryName(), prof.item);
            // The first matching profession wins, in the order of the loader's list. Nothing else
            // is tried after a successful conversion.
            if (isItemMatch(stack, prof.item)) {
                // Находим зарегистрированную профессию по professionId
                VillagerRegistry.VillagerProfession forgeProf = ProfessionRegistry.REGISTERED_PROFESSIONS.get(prof.professionId);
                // A profession whose id was never registered is skipped with a warning. A later
                // profession that needs the same item can still apply.
                if (forgeProf == null) {
                    FutureTradingMod.logger.warn("Profession {} not found in registry!", prof.professionId);
                    continue;
                }

                // Устанавливаем новую профессию
                villager.setProfession(forgeProf);

                // Each reflective write sits in its own try block. If one fails, only a warning is
                // logged, and the other write and the trade reset still happen.
                try {
                    ObfuscationReflectionHelper.setPrivateValue(
                            EntityVillager.class, villager, 1, "field_175563_bv");
                } catch (Exception e) {
                    FutureTradingMod.logger.warn("Could not set careerId via reflection", e);
                }
                try {
                    ObfuscationReflectionHelper.setPrivateValue(
                            EntityVillager.class, villager, 1, "field_175562_bw");
                } catch (Exception e) {
                    FutureTradingMod.logger.warn("Could not set careerLevel via reflection", e);
                }

                // Сбрасываем список сделок
                ObfuscationReflectionHelper.setPrivateValue(
                        EntityVillager.class, villager, null, "field_70963_i");

                // Сразу добавляем сделки для уровня 1 в пустой список
                MerchantRecipeList buyingList = new MerchantRecipeList();
                // The level-1 trades are built into a new list using the villager's func_70681_au
                // Random. If the level picks 2 of 5 trades, the count logged below is 2, or fewer
                // when createRecipe returns null for some trade.
                prof.addRecipes(villager, 1, buyingList, villager.func_70681_au());
                // The list is stored only after it has been filled, so the villager ends up with
                // exactly the level-1 trades and none of its old ones.
                ObfuscationReflectionHelper.setPrivateValue(
                        EntityVillager.class, villager, buyingList, "field_70963_i");

                FutureTradingMod.logger.info("Manually added {} trades for level 1", buyingList.size());

                // Регистрируем в нашей системе уровней
                VillagerLeveling.reset(villager);

                // Логируем состояние после изменения
                logVillagerState(villager, "AFTER");

                // Отменяем обычную открывалку GUI
                event.setCanceled(true);

                // Сообщаем игроку о смене профессии
                player.func_145747_a(new TextComponentTranslation("futuretrading.profession.changed",
                        new TextComponentTranslation(prof.nameKey())).func_150255_a(new Style().func_150238_a(TextFormatting.GREEN)));
                // The event is already cancelled and the player has been told, so returning here
                // ends the loop after the first conversion.
                return;
            }
        }
    }

    /**
     * This returns true as soon as any one of three checks passes: the mod's own trade record, the
     * private int read under field_175562_bw being above 1, or the one read under field_70961_j
     * being above 0. A field that cannot be read counts as not traded.
     */
    private static boolean hasVillagerTraded(EntityVillager villager) {
        // Собственный счётчик наш, мы его ведём
        if (VillagerLeveling.hasTraded(villager)) return true;
        // Если через рефлексию смогли прочитать careerLevel и он > 1 – уже торговал
        Integer level = getIntField(villager, "field_175562_bw");
        // A conversion writes 1 into this field, so a freshly converted villager passes this
        // check. A value of 2 means refusal.
        if (level != null && level > 1) return true;
        // Refresh timer field — если он > 0, значит торговал
        Integer timeUntilReset = getIntField(villager, "field_70961_j");
        if (timeUntilReset != null && timeUntilReset > 0) {
            return true;
        }
        // Иначе возвращаем false – торговля не помечена как проведённая
        return false;
    }

    /**
     * This tries each name in turn and returns the first read that does not throw. It returns null
     * when every name fails or no names are given.
     */
    private static Integer getIntField(EntityVillager villager, String... names) {
        for (String fieldName : names) {
            try {
                return ObfuscationReflectionHelper.getPrivateValue(EntityVillager.class, villager, fieldName);
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * All reads share one try block, so the first failing read skips the remaining lines and logs
     * an error. Logging never throws out of the handler.
     */
    private static void logVillagerState(EntityVillager villager, String phase) {
        try {
            VillagerRegistry.VillagerProfession prof = villager.getProfessionForge();
            String profName = (prof == null) ? "null" : prof.getRegistryName().toString();
            FutureTradingMod.logger.info("=== Villager state {} ===", phase);
            FutureTradingMod.logger.info("Profession: {}", profName);

            Integer careerId = ObfuscationReflectionHelper.getPrivateValue(
                    EntityVillager.class, villager, "field_175563_bv");
            FutureTradingMod.logger.info("careerId (field_175563_bv): {}", careerId);

            Integer careerLevel = ObfuscationReflectionHelper.getPrivateValue(
                    EntityVillager.class, villager, "field_175562_bw");
            FutureTradingMod.logger.info("careerLevel (field_175562_bw): {}", careerLevel);

            Integer wealth = ObfuscationReflectionHelper.getPrivateValue(
                    EntityVillager.class, villager, "field_70956_bz");
            FutureTradingMod.logger.info("wealth (field_70956_bz): {}", wealth);

            MerchantRecipeList buyingList = ObfuscationReflectionHelper.getPrivateValue(
                    EntityVillager.class, villager, "field_70963_i");
            // A null list is logged on its own line because calling size() on it would throw.
            if (buyingList == null) {
                FutureTradingMod.logger.info("buyingList (field_70963_i): null");
            } else {
                FutureTradingMod.logger.info("buyingList (field_70963_i): size = {}", buyingList.size());
            }
        } catch (Exception e) {
            FutureTradingMod.logger.error("Error while logging villager state", e);
        }
    }

    /**
     * An id that yields no Item never matches. Only the item itself is compared, so stack count,
     * damage and NBT are ignored.
     */
    private static boolean isItemMatch(ItemStack stack, String itemId) {
        Item item = Item.func_111206_d(itemId);
        return item != null && stack.func_77973_b() == item;
    }
}
