/*
 * Carries a villager's level, total XP, the XP bounds of its current level, a maxed flag and
 * per-recipe trade XP from server to client, where the handler stores it in ClientLevelingData on
 * the client thread.
 */
package com.example.futuretrading;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Server -&gt; client: the leveling state of the villager behind the currently open trade GUI. */
public class LevelingSyncMessage implements IMessage
{
	int windowId;
	int level;
	int xp;
	int xpCurrentLevel;
	int xpNextLevel;
	boolean maxed;
	/** XP per trade, indexed by recipe position. */
	int[] tradeXp = new int[0];

	/**
	 * Used by the network layer to create the message before fromBytes fills it; the other
	 * constructor is for the sending side.
	 */
	public LevelingSyncMessage() {}

	LevelingSyncMessage(int windowId, int level, int xp, int xpCurrentLevel,
			int xpNextLevel, boolean maxed, int[] tradeXp)
	{
		this.windowId = windowId;
		this.level = level;
		this.xp = xp;
		this.xpCurrentLevel = xpCurrentLevel;
		this.xpNextLevel = xpNextLevel;
		this.maxed = maxed;
		this.tradeXp = tradeXp;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Fields are read in the same order toBytes writes them: five integers, a boolean, then an
		// int array; any mismatch shifts every later field.
		PacketBuffer packetBuffer = new PacketBuffer(buf);
		this.windowId = packetBuffer.func_150792_a();
		this.level = packetBuffer.func_150792_a();
		this.xp = packetBuffer.func_150792_a();
		this.xpCurrentLevel = packetBuffer.func_150792_a();
		this.xpNextLevel = packetBuffer.func_150792_a();
		this.maxed = packetBuffer.readBoolean();
		this.tradeXp = packetBuffer.func_186863_b();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		PacketBuffer packetBuffer = new PacketBuffer(buf);
		packetBuffer.func_150787_b(this.windowId);
		packetBuffer.func_150787_b(this.level);
		packetBuffer.func_150787_b(this.xp);
		packetBuffer.func_150787_b(this.xpCurrentLevel);
		packetBuffer.func_150787_b(this.xpNextLevel);
		packetBuffer.writeBoolean(this.maxed);
		packetBuffer.func_186875_a(this.tradeXp);
	}

	public static class Handler implements IMessageHandler<LevelingSyncMessage, IMessage>
	{
		@Override
		public IMessage onMessage(LevelingSyncMessage message, MessageContext ctx)
		{
			// Message handlers run on the network thread, so the store is scheduled on the client
			// thread; returning null sends no reply.
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler)
					.func_152344_a(() -> ClientLevelingData.set(message));
			return null;
		}
	}
}
