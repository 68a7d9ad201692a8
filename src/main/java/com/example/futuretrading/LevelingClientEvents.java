/*
 * On the client, replaces the vanilla merchant screen with GuiMerchantModern just before it opens,
 * backed by a TradeListMerchant that carries the player and the villager's display name; nothing
 * changes when the mod yields to custom villagers.
 */
package com.example.futuretrading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "futuretrading")
public class LevelingClientEvents
{
	@SubscribeEvent
	public static void onGuiOpen(GuiOpenEvent event)
	{
		if (FutureTradingMod.yieldsToCustomVillagers) return;
		// An exact class check, not instanceof, so subclasses of the vanilla screen are left
		// untouched.
		if (event.getGui() != null && event.getGui().getClass() == GuiMerchant.class)
		{
			Minecraft mc = Minecraft.func_71410_x();
			GuiMerchant vanillaGui = (GuiMerchant)event.getGui();
			TradeListMerchant merchant = new TradeListMerchant(mc.field_71439_g, vanillaGui.func_147035_g().func_145748_c_());
			event.setGui(new GuiMerchantModern(mc.field_71439_g.field_71071_by, merchant, mc.field_71441_e));
		}
	}
}
