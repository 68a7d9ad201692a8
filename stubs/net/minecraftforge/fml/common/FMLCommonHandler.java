// Stand-in for Forge 1.12.2: the side's handler; both sides run in this one thread.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** The thread that owns the connection's world: here a task runs at once. */
    public IThreadListener getWorldThread(INetHandler handler) { return Runnable::run; }
}
