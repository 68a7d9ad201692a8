// Stand-in for Forge 1.12.2: a mod channel as a loopback in this process: written, read back, handled on the other side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    /** The handler runs on the given side, where messages of this type arrive. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
        Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            this.discriminators.put(type, discriminator);
            this.types.put(discriminator, type);
            this.handlers.put(side + ":" + discriminator, (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player.field_71135_a.client);
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, Minecraft.func_71410_x().field_71439_g.field_71174_a.server);
    }

    /**
     * Unlike Forge, which sends over the connection and handles later on a network thread, this
     * runs the handler at once on the caller's thread.
     */
    private void deliver(IMessage message, Side side, INetHandler receiver) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(this.discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        IMessageHandler<IMessage, ?> handler = this.handlers.get(side + ":" + discriminator);
        if (handler == null) throw new IllegalStateException("No " + side + " handler on channel " + this.name);
        try {
            IMessage received = this.types.get(discriminator).newInstance();
            received.fromBytes(buf);
            // The reply is dropped, whereas Forge sends a non-null reply back.
            handler.onMessage(received, new MessageContext(receiver, side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
