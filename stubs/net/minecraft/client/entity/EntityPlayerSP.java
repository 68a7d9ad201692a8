// Stand-in for Minecraft 1.12.2: the client's player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(World world, String name) { super(world, name); }

    /** closeScreen: tells the server, then closes the window here. */
    public void func_71053_j() {
        // A direct call here; the game sends a packet.
        this.field_71174_a.server.field_147369_b.func_71128_l();
        Minecraft.func_71410_x().func_147108_a(null);
        this.field_71070_bA = null;
    }
}
