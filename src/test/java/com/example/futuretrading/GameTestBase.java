/*
 * Shared fixture for the game tests. The static block loads the mod once when the class is first
 * used. Before each test the levelling settings go back to their defaults, and a fresh server,
 * player and villager are made. The helpers wrap the player actions the tests repeat, and they
 * read results back from the client chat and the villager.
 */
package com.example.futuretrading;

import java.util.List;

import org.junit.Before;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The mod loaded as the game loads it, and a new world with a player and a villager for each test. */
public abstract class GameTestBase {
    static {
        Loader.instance().loadMods(Side.CLIENT, FutureTradingMod.class);
    }

    final Minecraft mc = Minecraft.func_71410_x();
    IntegratedServer server;
    EntityPlayerMP player;
    EntityVillager villager;

    @Before
    public void newWorld() {
        LevelingConfig.enabled = true;
        LevelingConfig.affectVanillaVillagers = true;
        // Copies of the default arrays are assigned, so a test that writes into an element cannot
        // change the defaults later tests start from.
        LevelingConfig.levelThresholds = LevelingConfig.DEFAULT_LEVEL_THRESHOLDS.clone();
        LevelingConfig.xpPerTradeBuy = LevelingConfig.DEFAULT_XP_PER_TRADE_BUY.clone();
        LevelingConfig.xpPerTradeSell = LevelingConfig.DEFAULT_XP_PER_TRADE_SELL.clone();
        // Tests that don't set their own delay count their waits from this value of 40.
        LevelingConfig.levelUpDelayTicks = 40;
        server = new IntegratedServer("Steve");
        player = server.player;
        villager = new EntityVillager(server.world);
        server.world.func_72838_d(villager);
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(Item.func_111206_d(id), count);
    }

    void sneakClick(ItemStack held) {
        player.func_70095_a(true);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        // Sneaking is switched off again, so a following plain interaction in a test is not a
        // sneak-click.
        player.func_70095_a(false);
    }

    ITextComponent lastChat() {
        List<ITextComponent> lines = mc.field_71456_v.func_146158_b().lines;
        // Returns the newest chat line. With an empty chat the index is -1 and get throws.
        return lines.get(lines.size() - 1);
    }

    MerchantRecipeList recipes() {
        return villager.func_70934_b(player);
    }

    /** Completes the recipe's trade the given number of times, then the world ticks once. */
    void trade(int index, int times) {
        // VillagerLeveling counts uses only when the world ticks. All the uses of one call
        // therefore add their XP in the single tick that follows.
        for (int i = 0; i < times; i++) villager.func_70933_a(recipes().get(index));
        server.tick();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    int careerLevel() {
        return VillagerAccess.getCareerLevel(villager);
    }
}
