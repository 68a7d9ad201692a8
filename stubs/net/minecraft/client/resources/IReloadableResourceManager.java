// Stand-in for Minecraft 1.12.2: resources that can be reloaded, telling their listeners.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    /** registerReloadListener */
    void func_110542_a(IResourceManagerReloadListener listener);
}
