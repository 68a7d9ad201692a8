/*
 * Owns the mod's single network channel: init registers the leveling sync as client-bound message
 * 0 and trade selection as server-bound message 1, and both send methods route through that
 * channel.
 */
package com.example.futuretrading;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

final class LevelingNetwork
{
	private static SimpleNetworkWrapper channel;

	private LevelingNetwork() {}

	/**
	 * Must run before send or sendToServer, which otherwise dereference a null channel.
	 */
	static void init()
	{
		channel = NetworkRegistry.INSTANCE.newSimpleChannel("futuretrading");
		channel.registerMessage(LevelingSyncMessage.Handler.class, LevelingSyncMessage.class, 0, Side.CLIENT);
		channel.registerMessage(SelectTradeMessage.Handler.class, SelectTradeMessage.class, 1, Side.SERVER);
	}

	static void send(EntityPlayerMP player, IMessage message)
	{
		channel.sendTo(message, player);
	}

	static void sendToServer(IMessage message)
	{
		channel.sendToServer(message);
	}
}
