// Stand-in for Forge 1.12.2: the stand-in has no config file or config screen; the settings live in their static fields.
package net.minecraftforge.common.config;

public class ConfigManager {
    /** Copies edits from the config screen into the fields; with no screen here there is nothing to copy. */
    public static void sync(String modid, Config.Type type) {}
}
