// Stand-in for Forge 1.12.2: reads and writes private fields by name.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> owner, E instance, String... fieldNames) {
        try {
            return (T) find(owner, fieldNames).get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String... fieldNames) {
        try {
            find(owner, fieldNames).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Names are tried as given, with no name mapping, and failures throw IllegalStateException
     * rather than Forge's UnableToFindFieldException.
     */
    private static Field find(Class<?> owner, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {}
        }
        throw new IllegalStateException("No field " + String.join(", ", fieldNames) + " in " + owner.getName());
    }
}
