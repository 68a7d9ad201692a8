/*
 * Drives GuiMerchantModern as a player would: it opens a librarian's window, clicks rows, scrolls
 * and draws frames. It then checks the player's server container and the entries recorded in
 * Gui.DRAWN. Clicks and draws go through the client screen, while slot contents are read from
 * player.field_71070_bA, so a passing slot check shows the click reached that container. It also
 * covers the title and XP bar, which read the ClientLevelingData of their own window id, and
 * profession names after a language reload.
 */
package com.example.futuretrading;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;
import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.Language;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class TradeWindowTest extends GameTestBase {
    /**
     * Window origin for a 276 by 166 window on a 427 by 240 screen: (427 - 276) / 2 = 75 and (240
     * - 166) / 2 = 37.
     */
    private static final int LEFT = (427 - 276) / 2;
    private static final int TOP = (240 - 166) / 2;
    private GuiMerchantModern gui;

    private void openLibrarian() {
        sneakClick(stack("book", 1));
        player.func_190775_a(villager, EnumHand.MAIN_HAND);
        server.tick();
        gui = (GuiMerchantModern) mc.field_71462_r;
    }

    private void clickRow(int row) throws IOException {
        drawn(0, 0);
        // Rows are 20 pixels apart from TOP + 20. Row 1, for example, spans TOP + 40 to TOP + 59,
        // and each click follows a drawn frame.
        gui.func_73864_a(LEFT + 10, TOP + 20 + row * 20, 0);
    }

    private String drawn(int mouseX, int mouseY) {
        Gui.DRAWN.clear();
        gui.func_73863_a(mouseX, mouseY, 0);
        return String.join("\n", Gui.DRAWN);
    }

    private Container server() {
        return player.field_71070_bA;
    }

    @Test
    public void openingAVillagersWindowGivesTheModernWindowWithItsRecipes() {
        openLibrarian();
        MerchantRecipeList shown = ((TradeListMerchant) gui.func_147035_g()).recipes();
        assertEquals(recipes().size(), shown.size());
        assertEquals(recipes().get(0).func_77394_a().func_190916_E(), shown.get(0).func_77394_a().func_190916_E());
    }

    @Test
    public void aClickOnARowFillsThePaymentSlotsFromTheInventory() throws IOException {
        openLibrarian();
        player.field_71071_by.func_70299_a(9, stack("paper", 40));
        player.field_71071_by.func_70299_a(10, stack("stick", 40));
        player.field_71071_by.func_70299_a(11, stack("paper", 40).func_190924_f("renamed"));
        player.field_71071_by.func_70299_a(12, stack("paper", 40));
        clickRow(0);
        // Matching paper fills the slot to 64: 40 from slot 9 and 24 from slot 12, which leaves
        // 16. The sticks in slot 10 and the renamed paper in slot 11 are passed over.
        assertEquals(64, server().func_75139_a(0).func_75211_c().func_190916_E());
        assertFalse("a stack with another tag is left", server().func_75139_a(0).func_75211_c().func_77942_o());
        assertEquals(16, player.field_71071_by.func_70301_a(12).func_190916_E());
        assertEquals(40, player.field_71071_by.func_70301_a(10).func_190916_E());
        assertTrue("synced to the client", gui.field_147002_h.func_75139_a(2).func_75216_d());
        // With all 36 slots full of sticks there is nowhere to return the paper in the payment
        // slot, so clicking row 1 leaves it as it was.
        for (int i = 0; i < 36; i++) player.field_71071_by.func_70299_a(i, stack("stick", 64));
        clickRow(1);
        assertEquals("no room to empty the slots: nothing filled", "minecraft:paper",
            server().func_75139_a(0).func_75211_c().func_77973_b().toString());
    }

    @Test
    public void titleAndXpBarFollowTheirOwnWindowUntilItCloses() {
        openLibrarian();
        trade(0, 2);
        String shown = drawn(0, 0);
        assertTrue(shown, shown.contains("text 133 6 Librarian - Novice"));
        // The 4 of 10 XP after two trades draws a fill 40 pixels wide, from x+137 to x+177.
        assertTrue(shown, shown.contains(String.format("rect %d %d %d %d #FF5DB33C", LEFT + 137, TOP + 17, LEFT + 137 + 40, TOP + 20)));
        LevelingNetwork.send(player, new LevelingSyncMessage(gui.field_147002_h.field_75152_c + 1, 3, 0, 0, 1, false, new int[0]));
        assertTrue(drawn(0, 0).contains(" 6 Librarian\n"));
        openLibrarian();
        int window = gui.field_147002_h.field_75152_c;
        mc.field_71439_g.func_71053_j();
        assertNull(ClientLevelingData.forWindow(window));
    }

    @Test
    public void professionNamesReachBothLanguageTablesPerLanguageAndAfterAReload() {
        ProfessionData librarian = ProfessionRegistry.dataFor(ProfessionRegistry.REGISTERED_PROFESSIONS.get("librarian"));
        // The finally block puts the name and the language back, so later tests see the default
        // name.
        librarian.displayNames = java.util.Collections.singletonMap("de_de", "Bibliothekar");
        try {
            mc.func_135016_M().func_135045_a(new Language("de_de"));
            mc.func_110436_a();
            assertEquals("Bibliothekar", I18n.func_135052_a(librarian.nameKey()));
            assertEquals("Bibliothekar", new TextComponentTranslation(librarian.nameKey()).func_150260_c());
        } finally {
            librarian.displayNames = null;
            mc.func_135016_M().func_135045_a(new Language("en_us"));
            mc.func_110436_a();
        }
        assertEquals("Librarian", I18n.func_135052_a(librarian.nameKey()));
        assertEquals("Librarian", new TextComponentTranslation(librarian.nameKey()).func_150260_c());
    }

    @Test
    public void scrollingStaysWithinTheListByWheelAndByDrag() throws IOException {
        openLibrarian();
        MerchantRecipeList ten = new MerchantRecipeList();
        for (int i = 1; i <= 10; i++) ten.add(new MerchantRecipe(stack("emerald", 1), stack("stick", i)));
        gui.func_147035_g().func_70930_a(ten);
        // Five wheel steps would run past the end of ten rows. The top row stops at the stick with
        // count 4.
        for (int wheel : new int[] { -120, -120, -120, -120, -120 }) {
            ObfuscationReflectionHelper.setPrivateValue(Mouse.class, null, wheel, "event_dwheel");
            gui.func_146274_d();
        }
        assertTrue(drawn(0, 0).contains("item 73 19 4 minecraft:stick"));
        // A press at the top of the scroll bar returns the list to its start.
        gui.func_73864_a(LEFT + 96, TOP + 20, 0);
        assertTrue(drawn(0, 0).contains("item 73 19 1 minecraft:stick"));
        // Dragging far below the window is clamped to the last scroll position.
        gui.func_146273_a(LEFT + 96, TOP + 200, 0, 0);
        assertTrue(drawn(0, 0).contains("item 73 19 4 minecraft:stick"));
    }

    @Test
    public void rowsPastTheListAreNotClickable() throws IOException {
        openLibrarian();
        player.field_71071_by.func_70299_a(9, stack("paper", 40));
        clickRow(2);
        // The level-1 list has two recipes, so row 2 is empty and the click fills nothing.
        assertFalse(server().func_75139_a(0).func_75216_d());
    }

    @Test
    public void theTradesXpIsPreviewedOnlyWhileTheResultSlotHoldsAnItem() throws IOException {
        openLibrarian();
        // With nothing in the result slot the tooltip ends at the XP line. Once row 0 fills the
        // slots, its tier-1 XP of 2 is added.
        assertTrue(drawn(LEFT + 140, TOP + 18).endsWith("tooltip Novice | 0 / 10 XP"));
        player.field_71071_by.func_70299_a(9, stack("paper", 40));
        clickRow(0);
        assertTrue(drawn(LEFT + 140, TOP + 18).contains("tooltip Novice | 0 / 10 XP | +2 XP for this trade"));
    }
}
