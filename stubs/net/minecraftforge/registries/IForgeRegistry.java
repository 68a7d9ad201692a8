// Stand-in for Forge 1.12.2: a registry that entries are registered into.
package net.minecraftforge.registries;

/**
 * Forge's registry also looks entries up; this one only registers.
 */
public interface IForgeRegistry<V> {
    void register(V value);
}
