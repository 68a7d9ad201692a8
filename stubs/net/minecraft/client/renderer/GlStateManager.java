// Stand-in for Minecraft 1.12.2: OpenGL state; nothing is rendered here.
package net.minecraft.client.renderer;

public class GlStateManager {
    /**
     * There is one constant each here, whereas Minecraft lists every OpenGL blend factor.
     */
    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }

    public static void func_179084_k() {}

    public static void func_179091_B() {}

    public static void func_179094_E() {}

    public static void func_179121_F() {}

    public static void func_179126_j() {}

    public static void func_179131_c(float red, float green, float blue, float alpha) {}

    public static void func_179140_f() {}

    public static void func_179142_g() {}

    public static void func_179145_e() {}

    public static void func_179147_l() {}

    public static void func_187401_a(SourceFactor source, DestFactor dest) {}
}
