// Stand-in for Minecraft 1.12.2: a kind of potion, with the registry of the brews a trade can name.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;

public class PotionType {
    /** REGISTRY: unknown names give "empty". */
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType> field_185176_a =
            new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("empty"));

    /**
     * Fewer types than Minecraft registers; numeric ids need not match.
     */
    private static final String[] NAMES = {
        "empty", "water", "mundane", "thick", "awkward", "night_vision", "long_night_vision", "invisibility",
        "fire_resistance", "swiftness", "water_breathing", "healing", "strong_healing", "regeneration", "strength",
        "leaping", "slowness", "poison", "weakness",
    };

    static {
        for (int id = 0; id < NAMES.length; id++) {
            field_185176_a.func_177775_a(id, new ResourceLocation(NAMES[id]), new PotionType());
        }
    }

    @Override
    public String toString() { return String.valueOf(field_185176_a.func_177774_c(this)); }
}
