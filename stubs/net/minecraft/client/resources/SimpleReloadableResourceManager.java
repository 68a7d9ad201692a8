// Stand-in for Minecraft 1.12.2: the client's resource manager; a reload calls its listeners in order.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    /**
     * Unlike the game, the listener is not called on registering.
     */
    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) { this.listeners.add(listener); }

    public void reload() {
        for (IResourceManagerReloadListener listener : new ArrayList<>(this.listeners)) {
            listener.func_110549_a(this);
        }
    }
}
