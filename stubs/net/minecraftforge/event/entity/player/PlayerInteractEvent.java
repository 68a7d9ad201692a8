// Stand-in for Forge 1.12.2: a player's interaction.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final EnumHand hand;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand) {
        this.player = player;
        // A null hand is accepted here; Forge's constructor rejects it with a
        // NullPointerException.
        this.hand = hand;
    }

    public EntityPlayer getEntityPlayer() { return this.player; }

    public EnumHand getHand() { return this.hand; }

    public World getWorld() { return this.player.field_70170_p; }

    /** A right-click on an entity; cancelled, it goes no further. */
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteractSpecific(EntityPlayer player, EnumHand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() { return this.target; }
    }
}
