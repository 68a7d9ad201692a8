package com.example.futuretrading;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * XP thresholds for the 1.14-style villager leveling. Edit these in
 * {@code config/futuretrading.cfg} — changes made in the config GUI are synced live.
 *
 * <p>Both XP lists accept an arbitrary amount of entries: tiers beyond the end of a
 * list simply use the same value as the last entry, so e.g. {@code xpPerTradeBuy = [10]} hands
 * out 10 XP for every single buy trade of every tier.</p>
 */
@Config(modid = "futuretrading", name = "futuretrading", category = "leveling")
public class LevelingConfig
{
	/** Vanilla 1.14 thresholds: level 2 at 10 XP, level 3 at 70, level 4 at 150, level 5 at 250. */
	static final int[] DEFAULT_LEVEL_THRESHOLDS = new int[] { 10, 70, 150, 250 };
	/**
	 * Index 0 is trade tier 1; tiers past the end reuse the last value, here 30.
	 */
	static final int[] DEFAULT_XP_PER_TRADE_BUY = new int[] { 2, 10, 20, 30, 30 };
	static final int[] DEFAULT_XP_PER_TRADE_SELL = new int[] { 1, 5, 10, 15, 30 };

	@Config.Comment({
		"Villager leveling through experience, like in 1.14+.",
		"Instead of levelling up after the very first trade, a villager earns XP for every trade",
		"and only unlocks the next tier of trades when the XP threshold is reached."
	})
	public static boolean enabled = true;

	@Config.Comment("Also apply to vanilla (and other mods') villagers. false = only the 1.14+ professions of this mod")
	public static boolean affectVanillaVillagers = true;

	@Config.Comment({
		"Total XP required to reach level 2, 3, 4, 5, ...",
		"If a career has more levels than entries here, every further level costs the same increment as the last one.",
		"An empty list falls back to the built-in defaults (10, 70, 150, 250)."
	})
	public static int[] levelThresholds = DEFAULT_LEVEL_THRESHOLDS.clone();

	@Config.Comment({
		"XP per trade in which the villager BUYS (pays emeralds), by trade tier: 1, 2, 3, 4, 5, ...",
		"Trade tier = the level at which the trade was unlocked. Tiers beyond the list use the last value."
	})
	public static int[] xpPerTradeBuy = DEFAULT_XP_PER_TRADE_BUY.clone();

	@Config.Comment("XP per trade in which the villager SELLS an item for emeralds, by trade tier: 1, 2, 3, 4, 5, ...")
	public static int[] xpPerTradeSell = DEFAULT_XP_PER_TRADE_SELL.clone();

	@Config.Comment("Delay in ticks between earning enough XP and levelling up. The countdown only runs while nobody is trading with the villager")
	@Config.RangeInt(min = 0, max = 20 * 60)
	public static int levelUpDelayTicks = 40;

	@Config.Comment("Show an action-bar message to the last trading player when the villager levels up (progress is always visible in the trade GUI)")
	public static boolean levelUpMessage = false;

	@Config.Comment("Shift + right-click on a villager with an empty hand shows its level and XP")
	public static boolean showLevelOnSneakClick = true;

	@Mod.EventBusSubscriber(modid = "futuretrading")
	public static class ChangeHandler
	{
		@SubscribeEvent
		public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
		{
			if ("futuretrading".equals(event.getModID()))
			{
				// Copies the GUI edits into the static fields right away, without a restart.
				ConfigManager.sync("futuretrading", Config.Type.INSTANCE);
			}
		}
	}
}
