/*
 * Reads and writes private state of villagers and merchant containers through reflection. Every
 * field and the method are looked up once when the class loads, trying two names each. A missing
 * member therefore fails class initialization, and any later use of VillagerAccess fails with it.
 * The static accessors then read or set those members on a given instance and wrap
 * IllegalAccessException, or any reflective failure for the method, in IllegalStateException.
 */
package com.example.futuretrading;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;

final class VillagerAccess {
    /**
     * Resolved in declaration order during static initialization; the lookup searches only the
     * owner class's own declared members, not its superclasses.
     */
    private static final Field BUYING_LIST = findField(EntityVillager.class, "buyingList", "field_70963_i");
    private static final Field TIME_UNTIL_RESET = findField(EntityVillager.class, "timeUntilReset", "field_70961_j");
    private static final Field NEEDS_INITIALIZATION = findField(EntityVillager.class, "needsInitilization", "field_70959_by");
    private static final Field CAREER_ID = findField(EntityVillager.class, "careerId", "field_175563_bv");
    private static final Field CAREER_LEVEL = findField(EntityVillager.class, "careerLevel", "field_175562_bw");
    private static final Field VILLAGE = findField(EntityVillager.class, "village", "field_70954_d");
    private static final Field LAST_BUYING_PLAYER = findField(EntityVillager.class, "lastBuyingPlayer", "field_82189_bL");
    /**
     * Looked up with no parameter types, so only a no-argument method of that name can match.
     */
    private static final Method POPULATE_BUYING_LIST = findMethod(EntityVillager.class, "populateBuyingList", "func_175554_cu");
    private static final Field CONTAINER_MERCHANT = findField(ContainerMerchant.class, "merchant", "field_75178_e");

    private VillagerAccess() {}

    static MerchantRecipeList getBuyingList(EntityVillager villager) {
        // Returns the villager's own list object, so changes made to it affect the villager.
        return (MerchantRecipeList) get(BUYING_LIST, villager);
    }

    static int getTimeUntilReset(EntityVillager villager) {
        return getInt(TIME_UNTIL_RESET, villager);
    }

    static boolean needsInitialization(EntityVillager villager) {
        try {
            return NEEDS_INITIALIZATION.getBoolean(villager);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setNeedsInitialization(EntityVillager villager, boolean needsInitialization) {
        try {
            NEEDS_INITIALIZATION.setBoolean(villager, needsInitialization);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int getCareerId(EntityVillager villager) {
        return getInt(CAREER_ID, villager);
    }

    static int getCareerLevel(EntityVillager villager) {
        return getInt(CAREER_LEVEL, villager);
    }

    static Village getVillage(EntityVillager villager) {
        return (Village) get(VILLAGE, villager);
    }

    static UUID getLastBuyingPlayer(EntityVillager villager) {
        return (UUID) get(LAST_BUYING_PLAYER, villager);
    }

    /**
     * Exceptions thrown inside the invoked method arrive wrapped in InvocationTargetException and
     * are wrapped again here as IllegalStateException.
     */
    static void populateBuyingList(EntityVillager villager) {
        try {
            POPULATE_BUYING_LIST.invoke(villager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns whatever the container's field holds, possibly null; TradeAutoFill treats null as no
     * trades.
     */
    static IMerchant getMerchant(ContainerMerchant container) {
        return (IMerchant) get(CONTAINER_MERCHANT, container);
    }

    private static Object get(Field field, Object instance) {
        try {
            return field.get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A field whose type can't widen to int makes getInt throw IllegalArgumentException, which is
     * not caught here.
     */
    private static int getInt(Field field, Object instance) {
        try {
            return field.getInt(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Tries the SRG name first, then the MCP name for development environments
    static Field findField(Class<?> owner, String name, String obfuscatedName) {
        // setAccessible lets the accessors above read and set private members without
        // IllegalAccessException.
        for (String candidate : new String[] {obfuscatedName, name}) {
            try {
                Field field = owner.getDeclaredField(candidate);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException(owner.getSimpleName() + " field not found: " + name + " / " + obfuscatedName);
    }

    private static Method findMethod(Class<?> owner, String name, String obfuscatedName) {
        for (String candidate : new String[] {obfuscatedName, name}) {
            try {
                Method method = owner.getDeclaredMethod(candidate);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new IllegalStateException(owner.getSimpleName() + " method not found: " + name + " / " + obfuscatedName);
    }
}
