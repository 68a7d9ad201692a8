// Stand-in for Minecraft 1.12.2: the single-player server, its world and one player joined from this process's client.
package net.minecraft.server.integrated;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class IntegratedServer {
    public final World world = new World(false);
    public final EntityPlayerMP player;

    /** A new world with the named player in it; the client shows it. */
    public IntegratedServer(String playerName) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, playerName);
        this.player = new EntityPlayerMP(this.world, playerName);
        this.world.func_72838_d(this.player);
        new NetHandlerPlayClient(new NetHandlerPlayServer(this.player), mc.field_71439_g);
    }

    /** One game tick of the world. */
    public void tick() { this.world.func_72835_b(); }
}
