// Stand-in for Minecraft 1.12.2: the server's player, connected to the one client in this process.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IMerchant;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public NetHandlerPlayServer field_71135_a;
    private int field_71139_cq;

    public EntityPlayerMP(World world, String name) { super(world, name); }

    @Override
    public void func_145747_a(ITextComponent component) { func_146105_b(component, false); }

    @Override
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        this.field_71135_a.client.handleChat(component, actionBar);
    }

    /** interactOn: a right-click on an entity; a cancelled EntityInteractSpecific stops it. */
    public boolean func_190775_a(Entity target, EnumHand hand) {
        // Here a cancelled EntityInteractSpecific gives true. Minecraft's interactOn is on
        // EntityPlayer, returns an EnumActionResult and posts EntityInteract through Forge's
        // hooks.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, target))) {
            return true;
        }
        return target.func_184230_a(this, hand);
    }

    /** Opens a trade window: a new container here and the window on the client. */
    @Override
    public void func_180472_a(IMerchant merchant) {
        this.field_71139_cq = this.field_71139_cq % 100 + 1;
        this.field_71070_bA = new ContainerMerchant(this.field_71071_by, merchant, this.field_70170_p);
        this.field_71070_bA.field_75152_c = this.field_71139_cq;
        this.field_71070_bA.func_75132_a(this);
        // The client's handler is called directly here, where Minecraft sends an open-window
        // packet and then the recipe list as a separate custom-payload packet.
        this.field_71135_a.client.handleOpenMerchant(this.field_71139_cq, merchant.func_145748_c_(),
            merchant.func_70934_b(this));
    }

    /** closeContainer */
    public void func_71128_l() {
        if (this.field_71070_bA != null) this.field_71070_bA.func_75134_a(this);
        // Left null here, whereas Minecraft puts back the player's own inventory container after
        // closing.
        this.field_71070_bA = null;
    }

    /** sendSlotContents */
    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        this.field_71135_a.client.handleSetSlot(container.field_75152_c, slot, stack.func_77946_l());
    }
}
