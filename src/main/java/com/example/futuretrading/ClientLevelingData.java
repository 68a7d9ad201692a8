package com.example.futuretrading;

/**
 * Client-side leveling snapshot for ONE open merchant window.
 *
 * Filled from a {@link LevelingSyncMessage} and keyed by the window id, so
 * data from an old window can never leak into a new one.
 */
public final class ClientLevelingData
{
    private static volatile ClientLevelingData current;

    public final int windowId;
    public final int level;
    public final int xp;
    public final int xpCurrentLevel;
    public final int xpNextLevel;
    public final boolean maxed;
    /**
     * Holds the message's array as given, without copying it.
     */
    private final int[] tradeXp;

    private ClientLevelingData(LevelingSyncMessage msg)
    {
        this.windowId = msg.windowId;
        this.level = msg.level;
        this.xp = msg.xp;
        this.xpCurrentLevel = msg.xpCurrentLevel;
        this.xpNextLevel = msg.xpNextLevel;
        this.maxed = msg.maxed;
        this.tradeXp = msg.tradeXp;
    }

    static void set(LevelingSyncMessage msg)
    {
        current = new ClientLevelingData(msg);
    }

    /**
     * Clear only if {@code handledWindowId} is the data's window, so data
     * already synced for another window is kept.
     */
    static void clear(int handledWindowId)
    {
        // Read once into a local so the check and the clear act on the same snapshot even if
        // another thread replaces it.
        ClientLevelingData data = current;
        if (data != null && data.windowId == handledWindowId) current = null;
    }

    /** @return the data for the given window, or null. */
    public static ClientLevelingData forWindow(int windowId)
    {
        ClientLevelingData data = current;
        return (data != null && data.windowId == windowId) ? data : null;
    }

    /** XP the trade at the given index grants (0 when the index is out of range). */
    public int tradeXp(int slot)
    {
        // Any slot outside the array, including a negative one, reads as 0 instead of throwing.
        return (slot >= 0 && slot < tradeXp.length) ? tradeXp[slot] : 0;
    }
}
