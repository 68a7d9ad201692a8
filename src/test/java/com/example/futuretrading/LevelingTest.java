/*
 * Exercises the villager levelling end to end through GameTestBase. It covers profession changes
 * by held item, the status line, XP per trade, the threshold and delay before a level-up, syncing
 * to an open window, and the switches that turn levelling off. Each check follows server ticks, so
 * the per-tick update in VillagerLeveling has run before careerLevel, the chat or
 * ClientLevelingData are read.
 */
package com.example.futuretrading;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.Village;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class LevelingTest extends GameTestBase {
    @Test
    public void professionItemChangesAnUntradedVillagerOnly() {
        sneakClick(stack("book", 1));
        assertSame(ProfessionRegistry.REGISTERED_PROFESSIONS.get("librarian"), villager.getProfessionForge());
        assertEquals("minecraft:paper", recipes().get(0).func_77394_a().func_77973_b().toString());
        assertEquals("The villager is now a Librarian", lastChat().func_150260_c());
        assertEquals(TextFormatting.GREEN, lastChat().func_150256_b().func_150215_a());
        // After one counted trade the villager has traded. The map below is therefore refused,
        // shown in red, and the profession stays.
        trade(0, 1);
        sneakClick(stack("map", 1));
        assertSame(ProfessionRegistry.REGISTERED_PROFESSIONS.get("librarian"), villager.getProfessionForge());
        assertEquals(TextFormatting.RED, lastChat().func_150256_b().func_150215_a());
    }

    @Test
    public void emptyHandShowsTheStatus() {
        sneakClick(stack("book", 1));
        trade(0, 2);
        sneakClick(ItemStack.field_190927_a);
        // Two trades of the first librarian recipe at 2 XP each give 4, against threshold(2) = 10.
        assertEquals("Novice villager: 4 / 10 XP", lastChat().func_150260_c());
    }

    @Test
    public void tradesLevelTheVillagerUpAfterTheThresholdAndTheDelay() {
        LevelingConfig.levelUpDelayTicks = 5;
        sneakClick(stack("book", 1));
        // Four trades give 8 XP, short of 10, so no countdown starts however many ticks pass.
        trade(0, 4);
        ticks(10);
        assertEquals(1, careerLevel());
        trade(0, 1);
        // The tick inside trade brings XP to 10 and starts the countdown at 5. Four ticks take it
        // to 1, and the next tick reaches 0 and levels up.
        ticks(4);
        assertEquals(1, careerLevel());
        ticks(1);
        assertEquals(2, careerLevel());
        assertEquals(4, recipes().size());
        ticks(1);
        assertEquals("level 2 trades are tier 2: 10 XP a buy", 10, VillagerLeveling.tradeXp(villager, 2, recipes().get(2)));
    }

    @Test
    public void anOpenWindowIsSyncedOnEachChange() {
        sneakClick(stack("book", 1));
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        server.tick();
        int window = player.field_71070_bA.field_75152_c;
        ClientLevelingData data = ClientLevelingData.forWindow(window);
        assertEquals(1, data.level);
        assertEquals(10, data.xpNextLevel);
        // 2 and 1 are the tier-1 XP values of this librarian's first two recipes.
        assertEquals(2, data.tradeXp(0));
        assertEquals(1, data.tradeXp(1));
        trade(0, 1);
        // The tick inside trade runs sync. The changed XP makes the state string differ, so a new
        // message reaches the window.
        assertEquals(2, ClientLevelingData.forWindow(window).xp);
    }

    @Test
    public void jsonXpWinsOverTheTablesWhichGoByBuyOrSellAndTier() {
        sneakClick(stack("map", 1));
        MerchantRecipe mansion = new MerchantRecipe(stack("emerald", 14), stack("compass", 1), stack("filled_map", 1), 0, 1);
        // 20 is the map profession's JSON xp for this trade at tier 3. At tier 2 no JSON value is
        // returned, so the sell table's tier-2 value, 5, applies.
        assertEquals(20, VillagerLeveling.tradeXp(villager, 3, mansion));
        assertEquals(5, VillagerLeveling.tradeXp(villager, 2, mansion));
        MerchantRecipe buy = new MerchantRecipe(stack("glass", 11), stack("emerald", 1));
        assertEquals(10, VillagerLeveling.tradeXp(villager, 2, buy));
        // Tier 9 is past the table's end. Math.min(9, length) - 1 clamps it to the last entry.
        assertEquals(30, VillagerLeveling.tradeXp(villager, 9, buy));
        LevelingConfig.xpPerTradeBuy = new int[] { 7 };
        // A one-entry table makes every tier, 3 included, read index 0.
        assertEquals(7, VillagerLeveling.tradeXp(villager, 3, buy));
    }

    @Test
    public void thresholdsRepeatTheLastIncrementAndAnEmptyListUsesTheDefaults() {
        assertEquals(0, VillagerLeveling.threshold(1));
        assertEquals(250, VillagerLeveling.threshold(5));
        assertEquals(350, VillagerLeveling.threshold(6));
        LevelingConfig.levelThresholds = new int[] { 10 };
        // With one entry the increment is the entry itself. Level 4 is index 2, so 10 + (2 - 1 +
        // 1) * 10 = 30.
        assertEquals(30, VillagerLeveling.threshold(4));
        LevelingConfig.levelThresholds = new int[0];
        // An empty list falls back to the default thresholds.
        assertEquals(70, VillagerLeveling.threshold(3));
    }

    @Test
    public void noCountdownRunsWhileSomeoneTrades() {
        LevelingConfig.levelUpDelayTicks = 2;
        sneakClick(stack("book", 1));
        // With the window open the villager counts as trading, so the countdown holds at its start
        // value however long the world ticks.
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        trade(0, 5);
        ticks(10);
        assertEquals(1, careerLevel());
        mc.field_71439_g.func_71053_j();
        // The countdown stood at 2 while trading. After the close it falls by one each tick and
        // levels up on the second tick. The third tick is spare.
        ticks(3);
        assertEquals(2, careerLevel());
    }

    @Test
    public void aCareerWithoutFurtherTradesStaysAtItsMaxLevel() {
        LevelingConfig.levelThresholds = new int[] { 1 };
        LevelingConfig.levelUpDelayTicks = 0;
        recipes();
        // Career level 4 is written directly into the villager after recipes() has built its list.
        ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager, 4, "field_175562_bw");
        trade(0, 3);
        ticks(2);
        // Thresholds of {1} put the XP well past the next level. isMaxed finds no trades beyond
        // level 4 for this career, so the level stays.
        assertEquals(4, careerLevel());
        VillagerLeveling.sendStatus(player, villager);
        assertEquals("Expert villager: max level", lastChat().func_150260_c());
    }

    @Test
    public void theGamesOwnUnlockIsHeldBackButRestockAndReputationStay() {
        // A threshold of 1000 keeps the mod from levelling, so any level change here would have to
        // come from the game's own unlock.
        LevelingConfig.levelThresholds = new int[] { 1000 };
        Village village = new Village();
        ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager, village, "field_70954_d");
        sneakClick(stack("book", 1));
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        trade(0, 16);
        mc.field_71439_g.func_71053_j();
        ticks(41);
        assertEquals(1, careerLevel());
        assertFalse(recipes().get(0).func_82784_g());
        // 1 is the single reputation gain holdBackTierUnlock gives the last buying player.
        assertEquals(1, village.func_82684_a(player.func_110124_au()));
    }

    @Test
    public void disabledLevellingLeavesTheGamesOwnLevelling() {
        LevelingConfig.enabled = false;
        recipes();
        trade(0, 1);
        ticks(40);
        // With levelling off, the game's own unlock raises the level after one trade, and no trade
        // is recorded.
        assertEquals(2, careerLevel());
        assertFalse(VillagerLeveling.hasTraded(villager));
    }

    @Test
    public void vanillaVillagersLevelOnlyWhenAffected() {
        LevelingConfig.affectVanillaVillagers = false;
        recipes();
        trade(0, 1);
        // Unaffected vanilla villagers are skipped entirely, so this trade is never counted.
        assertEquals(0, VillagerLeveling.xp(villager));
        LevelingConfig.affectVanillaVillagers = true;
        trade(0, 1);
        trade(0, 1);
        // The first tick after enabling sees the villager for the first time. countTrades takes
        // the current two uses as its baseline and earns nothing, so only the third trade adds its
        // 2 XP.
        assertEquals(2, VillagerLeveling.xp(villager));
    }
}
