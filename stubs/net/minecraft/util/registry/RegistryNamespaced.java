// Stand-in for Minecraft 1.12.2: a registry of values by key and by numeric id, iterated in insertion order.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byKey = new HashMap<>();
    private final Map<V, K> keyByValue = new HashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private final Map<V, Integer> idByValue = new HashMap<>();
    private final List<V> values = new ArrayList<>();

    /** register */
    public void func_177775_a(int id, K key, V value) {
        this.byKey.put(key, value);
        this.keyByValue.put(value, key);
        this.byId.put(id, value);
        this.idByValue.put(value, id);
        this.values.add(value);
    }

    /** containsKey */
    public boolean func_148741_d(K key) { return this.byKey.containsKey(key); }

    /** getObject: null when absent. */
    public V func_82594_a(K key) { return this.byKey.get(key); }

    /** getNameForObject: null when absent. */
    public K func_177774_c(V value) { return this.keyByValue.get(value); }

    /** getIDForObject: -1 when absent. */
    public int func_148757_b(V value) { return this.idByValue.getOrDefault(value, -1); }

    /** getObjectById: null when absent. */
    public V func_148754_a(int id) { return this.byId.get(id); }

    /**
     * Iteration follows registration order here, while the real registry iterates by numeric id.
     */
    @Override
    public Iterator<V> iterator() { return this.values.iterator(); }
}
