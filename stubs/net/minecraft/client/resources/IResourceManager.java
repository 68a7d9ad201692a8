// Stand-in for Minecraft 1.12.2: the client's resources.
package net.minecraft.client.resources;

public interface IResourceManager {}
