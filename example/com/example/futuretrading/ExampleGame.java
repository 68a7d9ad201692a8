/*
 * Runs a scripted session of the mod: it loads FutureTradingMod, builds a world with one player
 * and one villager, then walks through labelled steps that each act on the villager and print what
 * the client shows. Chat lines, the drawn text of the trade window and the action bar are echoed
 * to standard output, so the run reads as a transcript. The steps rely on their order. The book
 * step gives the profession whose paper trade the later steps use. The trade loop leaves enough XP
 * for the level-up that the final window shows.
 */
package com.example.futuretrading;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The game's part, on the stand-in: loads the mod as Forge does, makes a world with a villager and a
 * player, and lets the player give the villager a profession, trade with it until it levels up, and
 * prints what the player sees.
 */
public final class ExampleGame
{
    private static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Index of the first chat line not yet printed. It persists between printChat calls, so each
     * call prints only the lines added since the previous one.
     */
    private static int chatSeen;

    public static void main(String[] args) throws IOException
    {
        Loader.instance().loadMods(Side.CLIENT, FutureTradingMod.class);
        IntegratedServer server = new IntegratedServer("Steve");
        EntityPlayerMP player = server.player;
        EntityVillager villager = new EntityVillager(server.world);
        server.world.func_72838_d(villager);
        // Turned on so that the level-up later in the run sends its message to the player, which
        // the action-bar read near the end prints.
        LevelingConfig.levelUpMessage = true;

        step("Sneak-right-click the villager holding a book");
        player.func_70095_a(true);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_111206_d("book")));
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        printChat();

        step("Sneak-right-click it with an empty hand");
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        printChat();

        step("Right-click it with paper in the inventory");
        player.func_70095_a(false);
        // Two stacks of 64 paper in slots 9 and 10 give the row click below something to fill the
        // payment slot from.
        player.field_71071_by.func_70299_a(9, new ItemStack(Item.func_111206_d("paper"), 64));
        player.field_71071_by.func_70299_a(10, new ItemStack(Item.func_111206_d("paper"), 64));
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        server.tick();
        GuiMerchantModern gui = (GuiMerchantModern) MC.field_71462_r;
        printWindow(gui);

        step("Click the first row, then take the trade until the villager has XP for the next level");
        // threshold(2) is the total XP for level 2, 10 with the default table. With the 2 XP this
        // first librarian trade earns, the loop makes about five passes.
        while (VillagerLeveling.xp(villager) < VillagerLeveling.threshold(2))
        {
            // Positions are relative to the centred window. y+25 falls in the first row, which
            // spans y+20 to y+39. The second click, at x+225, y+42, takes the trade.
            gui.func_73864_a(left(gui) + 10, top(gui) + 25, 0);
            System.out.println("payment slot: " + gui.field_147002_h.func_75139_a(0).func_75211_c());
            gui.func_73864_a(left(gui) + 225, top(gui) + 42, 0);
            server.tick();
            printWindow(gui);
        }

        step("Close the window and let the world tick");
        MC.field_71439_g.func_71053_j();
        // One tick more than the delay covers the case where tickLevelUp first sets the countdown
        // to levelUpDelayTicks on the first of these ticks. It then levels up when the count
        // reaches 0.
        for (int tick = 0; tick < LevelingConfig.levelUpDelayTicks + 1; tick++) server.tick();
        // overlayMessage is null when nothing has been shown, hence the empty-string fallback.
        ITextComponent actionBar = MC.field_71456_v.overlayMessage;
        System.out.println("action bar: " + (actionBar == null ? "" : actionBar.func_150260_c()));

        step("Open its trade window again");
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        server.tick();
        printWindow((GuiMerchantModern) MC.field_71462_r);
    }

    /** The window's corner: it is centred on the screen. */
    private static int left(GuiMerchantModern gui)
    {
        // 276 by 166 is the window's size. On a 427-wide screen, for example, (427 - 276) / 2 =
        // 75.
        return (gui.field_146294_l - 276) / 2;
    }

    private static int top(GuiMerchantModern gui)
    {
        return (gui.field_146295_m - 166) / 2;
    }

    private static void step(String text)
    {
        System.out.println();
        System.out.println("== " + text);
    }

    private static void printChat()
    {
        List<ITextComponent> lines = MC.field_71456_v.func_146158_b().lines;
        for (; chatSeen < lines.size(); chatSeen++)
        {
            System.out.println("chat: " + lines.get(chatSeen).func_150260_c());
        }
    }

    /** Draws the window with the mouse on its XP bar and prints what it shows. */
    private static void printWindow(GuiMerchantModern gui)
    {
        Gui.DRAWN.clear();
        gui.func_73863_a(left(gui) + 140, top(gui) + 18, 0);
        // DRAWN was cleared above, so only this frame's output is printed. Entries starting with
        // rect are dropped, leaving the text, item and tooltip lines.
        for (String line : Gui.DRAWN)
        {
            if (!line.startsWith("rect")) System.out.println("window: " + line);
        }
    }
}
