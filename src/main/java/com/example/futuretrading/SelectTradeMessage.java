/*
 * Network message that carries one int trade-row index to the server. The handler runs
 * TradeAutoFill.selectTrade for the sending player on the server world thread.
 */
package com.example.futuretrading;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Server request: the open merchant container selects a trade row. */
public class SelectTradeMessage implements IMessage {

    int index;

    /**
     * The public no-arg constructor lets the network code create an empty message before fromBytes
     * fills in the index.
     */
    public SelectTradeMessage() {
    }

    SelectTradeMessage(int index) {
        this.index = index;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // This reads the index with the same PacketBuffer encoding that toBytes writes, so the two
        // methods must stay in step.
        index = new PacketBuffer(buf).func_150792_a();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        new PacketBuffer(buf).func_150787_b(index);
    }

    public static class Handler implements IMessageHandler<SelectTradeMessage, IMessage> {
        @Override
        public IMessage onMessage(SelectTradeMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The player is resolved on the receiving thread, and the selection is scheduled on
            // the world's thread rather than run here.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                    () -> TradeAutoFill.selectTrade(player, message.index));
            // Returning null sends no reply message.
            return null;
        }
    }
}
