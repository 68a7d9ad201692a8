// Stand-in for Minecraft 1.12.2: lighting for item rendering; nothing is rendered here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {}

    public static void func_74520_c() {}
}
