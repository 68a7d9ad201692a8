// Stand-in for Minecraft 1.12.2: the thread that owns a world; this process has one, so a task runs at once.
package net.minecraft.util;

public interface IThreadListener {
    /** addScheduledTask */
    void func_152344_a(Runnable task);
}
