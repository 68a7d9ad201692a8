// Stand-in for Minecraft 1.12.2: the client's end of the connection; what the server sends arrives here.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class NetHandlerPlayClient implements INetHandler {
    /** The server's end of this connection. */
    public final NetHandlerPlayServer server;

    public NetHandlerPlayClient(NetHandlerPlayServer server, EntityPlayerSP player) {
        this.server = server;
        server.client = this;
        player.field_71174_a = this;
    }

    private static Minecraft mc() { return Minecraft.func_71410_x(); }

    /** A trade window opened by the server: the vanilla screen, then its window id and a copy of the recipes. */
    public void handleOpenMerchant(int windowId, ITextComponent title, MerchantRecipeList recipes) {
        EntityPlayerSP player = mc().field_71439_g;
        mc().func_147108_a(new GuiMerchant(player.field_71071_by, new NpcMerchant(player, title), mc().field_71441_e));
        player.field_71070_bA.field_75152_c = windowId;
        MerchantRecipeList copy = new MerchantRecipeList();
        for (MerchantRecipe recipe : recipes) copy.add(recipe.copy());
        if (mc().field_71462_r instanceof GuiMerchant) {
            ((GuiMerchant) mc().field_71462_r).func_147035_g().func_70930_a(copy);
        }
    }

    public void handleSetSlot(int windowId, int slot, ItemStack stack) {
        Container container = mc().field_71439_g.field_71070_bA;
        // Ids -1 (cursor) and -2 (inventory) are ignored here; the game applies them.
        if (container != null && container.field_75152_c == windowId) container.func_75141_a(slot, stack);
    }

    public void handleChat(ITextComponent component, boolean actionBar) {
        if (actionBar) {
            mc().field_71456_v.func_175188_a(component, false);
        } else {
            mc().field_71456_v.func_146158_b().func_146227_a(component);
        }
    }

    /** A click on a slot of the open window: the slot's stack moves as a shift-click moves it, here and on the server. */
    public void clickWindow(int windowId, int slot) {
        mc().field_71439_g.field_71070_bA.func_82846_b(mc().field_71439_g, slot);
        // A direct call here; the game sends a click packet.
        EntityPlayerMP player = this.server.field_147369_b;
        if (player.field_71070_bA != null && player.field_71070_bA.field_75152_c == windowId) {
            player.field_71070_bA.func_82846_b(player, slot);
            player.field_71070_bA.func_75142_b();
        }
    }
}
