// Stand-in for Minecraft 1.12.2: a registry that answers unknown keys with its default key's value.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
    private final K defaultKey;

    public RegistryNamespacedDefaultedByKey(K defaultKey) { this.defaultKey = defaultKey; }

    /**
     * Only key lookups fall back to the default here; the real registry also defaults lookups by
     * id and by value.
     */
    @Override
    public V func_82594_a(K key) {
        V value = super.func_82594_a(key);
        return value == null ? super.func_82594_a(this.defaultKey) : value;
    }
}
