// Stand-in for Minecraft 1.12.2: a world, server side or client side.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    /** Entities in the world, ticked in order. */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** Structure positions by structure name, that findNearestStructure searches. */
    public final Map<String, List<BlockPos>> structures = new HashMap<>();
    private final Map<String, Integer> dataIds = new HashMap<>();

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    /** spawnEntity */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        this.field_72996_f.add(entity);
        return true;
    }

    /** tick: updates every entity once. */
    public void func_72835_b() {
        for (Entity entity : new ArrayList<>(this.field_72996_f)) {
            entity.func_70071_h_();
        }
    }

    /** getUniqueDataId: 0, 1, 2... for each key, e.g. "map". */
    public int func_72841_b(String key) {
        int id = this.dataIds.getOrDefault(key, -1) + 1;
        this.dataIds.put(key, id);
        return id;
    }

    /** findNearestStructure: the given structure's nearest position, or null when it has none. */
    public BlockPos func_190528_a(String name, BlockPos pos, boolean findUnexplored) {
        BlockPos nearest = null;
        for (BlockPos candidate : this.structures.getOrDefault(name, new ArrayList<>())) {
            if (nearest == null || candidate.func_177951_i(pos) < nearest.func_177951_i(pos)) {
                nearest = candidate;
            }
        }
        return nearest;
    }

    /** getPlayerEntityByUUID */
    public EntityPlayer func_152378_a(UUID id) {
        for (Entity entity : this.field_72996_f) {
            if (entity instanceof EntityPlayer && entity.func_110124_au().equals(id)) return (EntityPlayer) entity;
        }
        return null;
    }
}
