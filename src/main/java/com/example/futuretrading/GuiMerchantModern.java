package com.example.futuretrading;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * The reworked trade window: a 276x166 panel with a 97px-wide recipe list
 * (7 rows through invisible {@link TradeButton}s with scrolling), an xp
 * progress bar with hover tooltip, the player inventory below the trade slots,
 * and a preview of the experience the trade in the output slot would grant.
 *
 * Selecting a trade sends a {@link SelectTradeMessage} to the server.
 */
@SideOnly(Side.CLIENT)
public class GuiMerchantModern extends GuiMerchant
{
    private static final ResourceLocation VANILLA_TEXTURE = new ResourceLocation("textures/gui/container/villager.png");

    private static final int GUI_WIDTH = 276;
    private static final int GUI_HEIGHT = 166;

    private static final int ROWS = 7;
    private static final int ROW_X = 5;
    private static final int ROW_Y = 18;      // first row: 18 / 38 / 58 / 78 / 98 / 118 / 138
    private static final int ROW_WIDTH = 89;  // width of a row in the 97px-wide list
    private static final int ROW_HEIGHT = 20;
    /**
     * The scrollbar sits directly right of the rows: 5 + 89 = 94.
     */
    private static final int SCROLL_X = ROW_X + ROW_WIDTH; // 94
    private static final int SCROLL_Y = ROW_Y;             // 18
    private static final int SCROLL_WIDTH = 6;
    /**
     * Seven rows of 20px give 140; one pixel less gives 139.
     */
    private static final int SCROLL_HEIGHT = ROWS * ROW_HEIGHT - 1; // 139
    private static final int KNOB_HEIGHT = 27;
    // panel-relative zones
    private static final int XP_BAR_X = 136;
    private static final int XP_BAR_Y = 16;
    private static final int XP_BAR_WIDTH = 102;
    /**
     * 138 + 49 = 187, the centre of the title above the trade side of the panel.
     */
    private static final int TITLE_CENTER_X = GUI_WIDTH / 2 + 49;  // panel coordinates
    private static final int TRADES_CENTER_X = 53;

    /** Recipe list pane, panel-relative (the "TRADES" side). */
    private static final int LIST_X = 4;
    /**
     * The list pane starts one pixel above the first row so its border frames the rows.
     */
    private static final int LIST_Y = ROW_Y - 1;
    private static final int LIST_WIDTH = ROW_WIDTH + 8;
    private static final int LIST_HEIGHT = ROWS * ROW_HEIGHT + 1; // 141

    // drawing colors
    private static final int COLOR_TEXT = 0x404040;
    private static final int COLOR_ARROW = 0xFF8B8B8B;
    private static final int COLOR_ARROW_CROSS = 0xFFCC1F1F;
    private static final int COLOR_TRACK = 0xFF373737;
    private static final int COLOR_INSET_DARK = 0xFF373737;
    private static final int COLOR_INSET_LIGHT = 0xFFFFFFFF;
    private static final int COLOR_INSET_FILL = 0xFF8B8B8B;

    /**
     * Looked up by both names so the vanilla selection index can be written through reflection.
     */
    private static final Field SELECTED_RECIPE =
        VillagerAccess.findField(GuiMerchant.class, "selectedMerchantRecipe", "field_147041_z");

    private final TradeListMerchant merchant;
    private final TradeButton[] rowButtons = new TradeButton[ROWS];

    /** Selected trade (absolute list index). */
    private int selected;
    /** Top row of the recipe scroll window. */
    private int scrollOff;
    private boolean draggingScroller;

    // -- Progress bar -----------------------------------------------------

    /** Height of the xp bar strip. */
    private static final int XP_BAR_HEIGHT = 5;

    private static final int COLOR_XP_BORDER = 0xFF262626;
    private static final int COLOR_XP_EMPTY = 0xFF4E4E4E;
    private static final int COLOR_XP_FILL = 0xFF5DB33C;
    private static final int COLOR_XP_PREVIEW = 0xFFA6E87C;

    public GuiMerchantModern(InventoryPlayer inventory, TradeListMerchant merchant, World world)
    {
        super(inventory, merchant, world);
        this.merchant = merchant;

        // Reposition the container slots for the wider panel (+100 over vanilla's
        // x = 36/62/120). field_75223_e/field_75221_f are relative to the GUI origin.
        this.field_146999_f = GUI_WIDTH;
        this.field_147000_g = GUI_HEIGHT;
        // Slot indices 0 and 1 are the inputs, 2 is the output, 3-29 the main inventory and 30
        // upward the hotbar.
        for (Slot slot : field_147002_h.field_75151_b)
        {
            int index = slot.field_75222_d;
            if (index == 0)      { slot.field_75223_e = 136; slot.field_75221_f = 37; }
            else if (index == 1) { slot.field_75223_e = 162; slot.field_75221_f = 37; }
            else if (index == 2) { slot.field_75223_e = 220; slot.field_75221_f = 37; }
            // player inventory: bottom block, x = 108 + col*18, y = 84 + row*18 (hotbar row at 142)
            else if (index < 30)
            {
                // Example: index 12 gives i = 9, so column 0, row 1, at x = 108, y = 102.
                int i = index - 3;
                slot.field_75223_e = 108 + (i % 9) * 18;
                slot.field_75221_f = 84 + (i / 9) * 18;
            }
            else
            {
                slot.field_75223_e = 108 + (index - 30) * 18;
                slot.field_75221_f = 142;
            }
        }
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Drops the buttons the vanilla screen just added, leaving only the row buttons.
        field_146292_n.clear();
        for (int i = 0; i < ROWS; i++)
        {
            rowButtons[i] = new TradeButton(i, field_147003_i + ROW_X, field_147009_r + ROW_Y + i * ROW_HEIGHT);
            field_146292_n.add(rowButtons[i]);
        }
    }

    // -- Selection, tooltips ------------------------------------------------

    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
        if (button instanceof TradeButton)
        {
            // Row buttons carry their visible row number; adding scrollOff turns it into the
            // absolute recipe index.
            selectTrade(((TradeButton) button).index + scrollOff);
        }
        else
        {
            super.func_146284_a(button);
        }
    }

    private void selectTrade(int index)
    {
        MerchantRecipeList recipes = merchant.recipes();
        // A null list or an index outside the list leaves the selection as it is and sends
        // nothing.
        if (recipes == null || index < 0 || index >= recipes.size()) return;
        selected = index;
        try
        {
            // Keeps the vanilla screen's own index in step with this one; a failed write is
            // ignored.
            SELECTED_RECIPE.setInt(this, index);
        }
        catch (IllegalAccessException ignored) {}
        ((ContainerMerchant) field_147002_h).func_75175_c(index);
        // The server is told about every selection so its container follows the client.
        LevelingNetwork.sendToServer(new SelectTradeMessage(index));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // hideRecipes keeps the recipes hidden from the vanilla layer while it draws.
        MerchantRecipeList recipes = merchant.recipes();
        int size = recipes == null ? 0 : recipes.size();
        // Clamped before drawing because the recipe list can shrink while the window is open.
        clampScroll(size);
        for (int i = 0; i < ROWS; i++)
        {
            // Only rows that have a recipe behind them can be hovered or clicked.
            rowButtons[i].field_146125_m = i < size;
        }
        // The finally block below resets the flag even if the vanilla draw throws, so the recipes
        // are never left hidden.
        merchant.hideRecipes = true;
        try
        {
            super.func_73863_a(mouseX, mouseY, partialTicks);
        }
        finally
        {
            merchant.hideRecipes = false;
        }
        // Everything after this needs at least one recipe.
        if (size == 0) return;

        // Row tooltips.
        for (TradeButton button : rowButtons)
        {
            if (button.field_146125_m && button.func_146115_a())
            {
                drawRowTooltip(recipes.get(button.index + scrollOff), button, mouseX, mouseY);
            }
        }
        // Over the trade arrow: the out-of-stock hint.
        MerchantRecipe current = recipes.get(MathHelper.func_76125_a(selected, 0, size - 1));
        if (current.func_82784_g() && func_146978_c(186, 35, 22, 21, mouseX, mouseY))
        {
            func_146279_a(I18n.func_135052_a("futuretrading.merchant.out_of_stock"), mouseX, mouseY);
        }
        // Progress bar hover tooltip.
        ClientLevelingData data = ClientLevelingData.forWindow(field_147002_h.field_75152_c);
        if (data != null && !data.maxed && func_146978_c(XP_BAR_X, XP_BAR_Y, XP_BAR_WIDTH, XP_BAR_HEIGHT, mouseX, mouseY))
        {
            func_146283_a(xpTooltip(data, previewXp(data)), mouseX, mouseY);
        }
    }

    /**
     * Recipe rows with the item preview images.
     */
    private void drawRows(MerchantRecipeList recipes)
    {
        int size = recipes.size();
        // Stops at the end of the list, so a partly filled page draws only its recipes.
        for (int i = 0; i < ROWS && i + scrollOff < size; i++)
        {
            drawRowArrow(ROW_X + 55, ROW_Y + i * ROW_HEIGHT + 4, recipes.get(i + scrollOff).func_82784_g());
        }
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        RenderHelper.func_74520_c(); // inventory lighting for items
        GlStateManager.func_179140_f();
        GlStateManager.func_179091_B();
        GlStateManager.func_179142_g();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        // Raises item rendering above the panel; reset to 0 after the loop.
        field_146296_j.field_77023_b = 100.0F;
        // Item positions are relative to the GUI origin.
        for (int i = 0; i < ROWS && i + scrollOff < size; i++)
        {
            MerchantRecipe recipe = recipes.get(i + scrollOff);
            int itemY = ROW_Y + i * ROW_HEIGHT + 1;

            // Positions are 10, 40 and 73 pixels into the row; the tooltip zones in drawRowTooltip
            // follow these columns.
            drawItem(recipe.func_77394_a(), 10, itemY);
            // The second input is drawn only when the recipe has one.
            if (recipe.func_77398_c())
            {
                drawItem(recipe.func_77396_b(), 40, itemY);
            }
            drawItem(recipe.func_77397_d(), 73, itemY);
        }
        field_146296_j.field_77023_b = 0.0F;
        GlStateManager.func_179140_f();
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        RenderHelper.func_74519_b();
    }

    // -- Rendering -----------------------------------------------------------

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(VANILLA_TEXTURE);

        int x = field_147003_i;
        int y = field_147009_r;

        drawPanel(x, y, GUI_WIDTH, GUI_HEIGHT);

        // Frames for the two input slots, the trade arrow and the output slot.
        func_73729_b(x + 135, y + 36, 35, 52, 18, 18);
        func_73729_b(x + 161, y + 36, 35, 52, 18, 18);
        func_73729_b(x + 186, y + 38, 86, 54, 22, 15);
        func_73729_b(x + 215, y + 33, 115, 49, 26, 26);

        // Player inventory frame: 3x9 slots + hotbar.
        func_73729_b(x + 107, y + 83, 7, 83, 162, 54);
        func_73729_b(x + 107, y + 141, 7, 141, 162, 18);

        // Out-of-stock overlay over the arrow while the selected trade is used up.
        MerchantRecipeList recipes = merchant.recipes();
        int size = recipes == null ? 0 : recipes.size();
        // The selection is clamped here for the same reason as in the draw method.
        if (size > 0 && recipes.get(MathHelper.func_76125_a(selected, 0, size - 1)).func_82784_g())
        {
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            func_73729_b(x + 182, y + 35, 212, 0, 28, 21);
            GlStateManager.func_179084_k();
        }

        drawListInset(x + LIST_X, y + LIST_Y, LIST_WIDTH, LIST_HEIGHT);
        drawScrollbar(x, y, size);

        ClientLevelingData data = ClientLevelingData.forWindow(field_147002_h.field_75152_c);
        // At max level no bar is drawn.
        if (data != null && !data.maxed)
        {
            drawXpBar(x + XP_BAR_X, y + XP_BAR_Y, XP_BAR_WIDTH, data, previewXp(data));
        }
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Title with level, the "TRADES" label and the inventory label.
        ClientLevelingData data = ClientLevelingData.forWindow(field_147002_h.field_75152_c);
        String name = merchant.func_145748_c_().func_150260_c();
        String title = data == null
            ? name
            : I18n.func_135052_a("futuretrading.merchant.title", name, levelName(data.level));
        field_146289_q.func_78276_b(title, TITLE_CENTER_X - field_146289_q.func_78256_a(title) / 2, 6, COLOR_TEXT);
        String trades = I18n.func_135052_a("futuretrading.merchant.trades");
        field_146289_q.func_78276_b(trades, TRADES_CENTER_X - field_146289_q.func_78256_a(trades) / 2, 6, COLOR_TEXT);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 107, field_147000_g - 94, COLOR_TEXT);

        // Recipe rows.
        MerchantRecipeList recipes = merchant.recipes();
        if (recipes != null && !recipes.isEmpty())
        {
            drawRows(recipes);
        }
    }

    // -- Panel / widget primitives --------------------------------------------

    /** Panel from the texture's corners, with stretched edge strips and a stretched centre. */
    private void drawPanel(int x, int y, int w, int h)
    {
        // The centre is one texel stretched to fill the inside; corners and edges then go on top
        // of it.
        func_152125_a(x + 5, y + 5, 100, 10, 1, 1, w - 10, h - 10, 256, 256); //inner
        // corners
        func_73729_b(x, y, 0, 0, 5, 5);
        func_73729_b(x + w - 5, y, 171, 0, 5, 5);
        func_73729_b(x, y + h - 5, 0, 161, 5, 5);
        func_73729_b(x + w - 5, y + h - 5, 171, 161, 5, 5);
        // edges
        func_152125_a(x + 5, y, 5, 0, 1, 5, w - 10, 5, 256, 256);
        func_152125_a(x + 5, y + h - 5, 5, 161, 1, 5, w - 10, 5, 256, 256);
        func_152125_a(x, y + 5, 0, 5, 5, 1, 5, h - 10, 256, 256);
        func_152125_a(x + w - 5, y + 5, 171, 5, 5, 1, 5, h - 10, 256, 256);
    }

    /**
     * Recessed pane drawn in code: dark top-left, white bottom-right edges and a grey fill.
     */
    private static void drawListInset(int x, int y, int w, int h)
    {
        func_73734_a(x, y, x + w, y + h, COLOR_INSET_DARK);
        // The light layer starts one pixel in, so only the top and left of the dark layer stay
        // visible.
        func_73734_a(x + 1, y + 1, x + w, y + h, COLOR_INSET_LIGHT);
        func_73734_a(x + 1, y + 1, x + w - 1, y + h - 1, COLOR_INSET_FILL);
    }

    private void drawScrollbar(int x, int y, int size)
    {
        int trackX = x + SCROLL_X;
        func_73734_a(trackX, y + SCROLL_Y, trackX + SCROLL_WIDTH, y + SCROLL_Y + SCROLL_HEIGHT, COLOR_TRACK);
        // An inactive knob is drawn the same, just darker.
        boolean active = size > ROWS;
        int knobY = y + SCROLL_Y + (active ? knobOffset(size) : 0);
        int body = active ? 0xFFC6C6C6 : COLOR_ARROW;
        int light = active ? 0xFFFFFFFF : 0xFFC6C6C6;
        int dark = active ? 0xFF555555 : COLOR_TRACK;
        func_73734_a(trackX, knobY, trackX + SCROLL_WIDTH, knobY + KNOB_HEIGHT, dark);
        func_73734_a(trackX, knobY, trackX + SCROLL_WIDTH - 1, knobY + KNOB_HEIGHT - 1, light);
        func_73734_a(trackX + 1, knobY + 1, trackX + SCROLL_WIDTH - 1, knobY + KNOB_HEIGHT - 1, body);
    }

    /** The knob's offset within the track for the current scroll position. */
    private int knobOffset(int size)
    {
        // Number of scroll stops; example: 10 recipes give 4 stops, for scrollOff 0 to 3.
        int positions = size + 1 - ROWS;
        if (positions <= 1) return 0;
        int spare = SCROLL_HEIGHT - (KNOB_HEIGHT + (positions - 1) * SCROLL_HEIGHT / positions);
        int step = 1 + spare / positions + SCROLL_HEIGHT / positions;
        int maxOffset = SCROLL_HEIGHT - (KNOB_HEIGHT - 1);
        int offset = Math.min(maxOffset, scrollOff * step);
        // The last stop always pins the knob to the bottom, whatever rounding did to the step.
        return scrollOff == positions - 1 ? maxOffset : offset;
    }

    /**
     * A grey arrow, with a red X over it when the trade is out of stock.
     */
    private static void drawRowArrow(int x, int y, boolean outOfStock)
    {
        func_73734_a(x, y + 3, x + 6, y + 6, COLOR_ARROW);
        func_73734_a(x + 6, y, x + 7, y + 9, COLOR_ARROW);
        func_73734_a(x + 7, y + 1, x + 8, y + 8, COLOR_ARROW);
        func_73734_a(x + 8, y + 2, x + 9, y + 7, COLOR_ARROW);
        func_73734_a(x + 9, y + 3, x + 10, y + 6, COLOR_ARROW);
        if (outOfStock)
        {
            // Two diagonals over a 9x9 box form the X.
            for (int i = 0; i < 9; i++)
            {
                func_73734_a(x + i, y + i, x + i + 1, y + i + 1, COLOR_ARROW_CROSS);
                func_73734_a(x + 8 - i, y + i, x + 9 - i, y + i + 1, COLOR_ARROW_CROSS);
            }
        }
    }

    private void drawItem(ItemStack item, int x, int y)
    {
        field_146296_j.func_180450_b(item, x, y);
        field_146296_j.func_180453_a(field_146289_q, item, x, y, null);
    }

    // -- Tooltips ---------------------------------------------------------------

    private void drawRowTooltip(MerchantRecipe recipe, TradeButton button, int mouseX, int mouseY)
    {
        int local = mouseX - button.field_146128_h;
        // Tooltip zones follow the item columns: first input under 20, second input 31-49, output
        // over 65 pixels into the row.
        if (local < 20)
        {
            func_146285_a(recipe.func_77394_a(), mouseX, mouseY);
        }
        else if (local > 30 && local < 50)
        {
            if (recipe.func_77398_c())
            {
                func_146285_a(recipe.func_77396_b(), mouseX, mouseY);
            }
        }
        else if (local > 65)
        {
            func_146285_a(recipe.func_77397_d(), mouseX, mouseY);
        }
    }

    /** Preview experience: only while the output slot holds an item. */
    private int previewXp(ClientLevelingData data)
    {
        // The selected trade's xp is counted only while slot 2, the output, holds an item.
        return field_147002_h.func_75139_a(2).func_75216_d() ? data.tradeXp(selected) : 0;
    }

    // -- Input / sync ------------------------------------------------------------

    private void clampScroll(int size)
    {
        // The upper bound never drops below 0, so a list of seven recipes or fewer always resets
        // to the top.
        scrollOff = MathHelper.func_76125_a(scrollOff, 0, Math.max(0, size - ROWS));
    }

    @Override
    public void func_146274_d() throws IOException
    {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0)
        {
            MerchantRecipeList recipes = merchant.recipes();
            int size = recipes == null ? 0 : recipes.size();
            if (size > ROWS)
            {
                // Wheel up, a positive delta, moves up by one row whatever the delta's size.
                scrollOff = MathHelper.func_76125_a(scrollOff - Integer.signum(wheel), 0, size - ROWS);
            }
        }
    }

    /**
     * A left click on the scrollbar starts dragging it; other clicks go to the vanilla handling.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        // Reset on every click so a click elsewhere never keeps an old drag going.
        draggingScroller = false;
        MerchantRecipeList recipes = merchant.recipes();
        int size = recipes == null ? 0 : recipes.size();
        if (mouseButton == 0 && size > ROWS
            && mouseX >= field_147003_i + SCROLL_X && mouseX < field_147003_i + SCROLL_X + SCROLL_WIDTH
            && mouseY >= field_147009_r + SCROLL_Y && mouseY <= field_147009_r + SCROLL_Y + SCROLL_HEIGHT + 1)
        {
            draggingScroller = true;
            scrollToMouse(mouseY, size);
        }
        else
        {
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
    {
        if (draggingScroller)
        {
            MerchantRecipeList recipes = merchant.recipes();
            scrollToMouse(mouseY, recipes == null ? 0 : recipes.size());
        }
        else
        {
            super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state)
    {
        // Any release ends a drag, whichever button it was.
        draggingScroller = false;
        super.func_146286_b(mouseX, mouseY, state);
    }

    /**
     * Maps the mouse position, taken as the knob centre, onto a scroll position (rounded).
     */
    private void scrollToMouse(int mouseY, int size)
    {
        int positions = Math.max(0, size - ROWS);
        // Example: with the mouse 13.5px into the track, fraction is 0 and the list is at the top;
        // the track has 112px of knob travel.
        float fraction = (mouseY - (field_147009_r + SCROLL_Y) - KNOB_HEIGHT / 2.0F)
            / (SCROLL_HEIGHT - KNOB_HEIGHT);
        scrollOff = MathHelper.func_76125_a((int) (fraction * positions + 0.5F), 0, positions);
    }

    /** Drops this window's leveling snapshot when the screen closes. */
    @Override
    public void func_146281_b()
    {
        super.func_146281_b();
        // Clears only this window's data, so a sync that already arrived for a newer window is
        // kept.
        ClientLevelingData.clear(field_147002_h.field_75152_c);
    }

    // -- Progress bar drawing ------------------------------------------------------

    /**
     * 1px border, green fill to the current exp, a lighter strip for the
     * purchase's exp on top (no purchase means previewXp = 0) and an
     * empty rest. At max level: an all-green bar full width.
     */
    private static void drawXpBar(int x, int y, int width, ClientLevelingData data, int previewXp)
    {
        int inner = width - 2;
        int filled = data.maxed ? inner : progressWidth(data.xp, data, inner);
        // The preview edge is computed from current plus trade xp, so it is never drawn before the
        // green fill starts.
        int preview = data.maxed ? filled : progressWidth(data.xp + previewXp, data, inner);
        func_73734_a(x, y, x + width, y + XP_BAR_HEIGHT, COLOR_XP_BORDER);
        func_73734_a(x + 1, y + 1, x + width - 1, y + XP_BAR_HEIGHT - 1, COLOR_XP_EMPTY);
        if (preview > filled)
        {
            func_73734_a(x + 1 + filled, y + 1, x + 1 + preview, y + XP_BAR_HEIGHT - 1, COLOR_XP_PREVIEW);
        }
        if (filled > 0)
        {
            // The green fill goes on after the preview strip so it is never covered.
            func_73734_a(x + 1, y + 1, x + 1 + filled, y + XP_BAR_HEIGHT - 1, COLOR_XP_FILL);
        }
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Interpolation within the level's absolute bounds. */
    private static int progressWidth(int xp, ClientLevelingData data, int inner)
    {
        int span = data.xpNextLevel - data.xpCurrentLevel;
        // An empty or inverted level range shows a full bar and so never divides by zero.
        if (span <= 0) return inner;
        // Example: inner 100, level range 10 to 60, xp 35 gives 50 pixels; out-of-range xp is
        // clamped to 0..inner.
        return MathHelper.func_76125_a(inner * (xp - data.xpCurrentLevel) / span, 0, inner);
    }

    private static List<String> xpTooltip(ClientLevelingData data, int previewXp)
    {
        List<String> lines = new ArrayList<>();
        lines.add(levelName(data.level));
        if (data.maxed)
        {
            lines.add(I18n.func_135052_a("futuretrading.leveling.gui.max"));
        }
        else
        {
            lines.add(I18n.func_135052_a("futuretrading.leveling.gui.xp", data.xp, data.xpNextLevel));
            if (previewXp > 0)
            {
                lines.add(I18n.func_135052_a("futuretrading.leveling.gui.trade", previewXp));
            }
        }
        return lines;
    }

    /** Level names from Future Trading's own lang keys. */
    private static String levelName(int level)
    {
        // Levels 1 to 5 have their own names; any other level uses the numbered key.
        return level >= 1 && level <= 5
            ? I18n.func_135052_a("futuretrading.level." + level)
            : I18n.func_135052_a("futuretrading.level.n", level);
    }

    /** Invisible buttons -- they only provide the click areas. */
    private static class TradeButton extends GuiButton
    {
        final int index;

        TradeButton(int index, int x, int y)
        {
            super(index, x, y, ROW_WIDTH, ROW_HEIGHT, "");
            this.index = index;
            this.field_146125_m = false; // shown once the recipe count is known
        }

        /** Draws nothing; only notes whether the mouse is over the row. */
        @Override
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
        {
            // mousePressed is the button's own visible-and-under-the-mouse test; rows are never disabled.
            this.field_146123_n = this.func_146116_c(mc, mouseX, mouseY);
        }
    }
}
