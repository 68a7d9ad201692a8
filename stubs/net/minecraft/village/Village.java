// Stand-in for Minecraft 1.12.2: a village, holding its players' reputation.
package net.minecraft.village;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Village {
    private final Map<UUID, Integer> playerReputation = new HashMap<>();

    /** getPlayerReputation */
    public int func_82684_a(UUID player) { return this.playerReputation.getOrDefault(player, 0); }

    /** modifyPlayerReputation, kept within -30..10. */
    public int func_82688_a(UUID player, int change) {
        int reputation = Math.max(-30, Math.min(10, func_82684_a(player) + change));
        this.playerReputation.put(player, reputation);
        return reputation;
    }
}
