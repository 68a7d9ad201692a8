// Stand-in for Minecraft 1.12.2: the client, with its player, world, screen, languages and resources.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The scaled size of the screen that windows are centred in. */
    public static final int SCREEN_WIDTH = 427;
    public static final int SCREEN_HEIGHT = 240;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final GuiIngame field_71456_v = new GuiIngame();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderItem renderItem = new RenderItem();
    private final TextureManager textureManager = new TextureManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();

    private Minecraft() { this.resourceManager.func_110542_a(this.languageManager); }

    public static Minecraft func_71410_x() { return INSTANCE; }

    public IResourceManager func_110442_L() { return this.resourceManager; }

    public LanguageManager func_135016_M() { return this.languageManager; }

    public TextureManager func_110434_K() { return this.textureManager; }

    public RenderItem func_175599_af() { return this.renderItem; }

    /** refreshResources: every reload listener runs again, the languages first. */
    public void func_110436_a() { this.resourceManager.reload(); }

    /** displayGuiScreen: GuiOpenEvent may put another screen in its place; the old one is closed. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = this.field_71462_r;
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.getGui();
        // A null screen stays null here, whereas Minecraft shows the main menu when no world is
        // loaded and the game-over screen for a dead player.
        if (old != null && screen != old) old.func_146281_b();
        this.field_71462_r = screen;
        // The size is fixed here, whereas Minecraft scales the window's size by its GUI scale.
        if (screen != null) screen.func_146280_a(this, SCREEN_WIDTH, SCREEN_HEIGHT);
    }
}
