// Stand-in for Minecraft 1.12.2 with Forge: a villager, with the game's own trading steps.
package net.minecraft.entity.passive;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityLivingBase implements IMerchant {
    private EntityPlayer field_70962_h;
    private Village field_70954_d;
    private MerchantRecipeList field_70963_i;
    private int field_70961_j;
    private boolean field_70959_by;
    private int field_70956_bz;
    private UUID field_82189_bL;
    private int field_175563_bv;
    private int field_175562_bw;
    private VillagerRegistry.VillagerProfession prof;

    public EntityVillager(World world) {
        super(world);
        this.prof = VillagerRegistry.FARMER;
    }

    /** A source of trades for one career level. */
    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) { this.prof = profession; }

    public VillagerRegistry.VillagerProfession getProfessionForge() { return this.prof; }

    @Override
    public void func_70932_a_(EntityPlayer player) { this.field_70962_h = player; }

    @Override
    public EntityPlayer func_70931_l_() { return this.field_70962_h; }

    /** isTrading */
    public boolean func_70940_de() { return this.field_70962_h != null; }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        if (this.field_70963_i == null) func_175554_cu();
        return this.field_70963_i;
    }

    @Override
    public void func_70930_a(MerchantRecipeList recipes) {}

    @Override
    public void func_70933_a(MerchantRecipe recipe) {
        // Unlike Minecraft, a trade here plays no sound, spawns no experience orb and does not
        // make the villager willing to mate. Only the restock timer, the level-up flag, the last
        // buyer and the emerald count change.
        recipe.func_77399_f();
        if (recipe.func_180279_e() == 1 || this.field_70146_Z.nextInt(5) == 0) {
            this.field_70961_j = 40;
            this.field_70959_by = true;
            this.field_82189_bL = this.field_70962_h == null ? null : this.field_70962_h.func_110124_au();
        }
        if (recipe.func_77394_a().func_77973_b() == Items.field_151166_bC) {
            this.field_70956_bz += recipe.func_77394_a().func_190916_E();
        }
    }

    /** populateBuyingList: the next career level, with that level's trades added. */
    private void func_175554_cu() {
        if (this.field_175563_bv != 0 && this.field_175562_bw != 0) {
            this.field_175562_bw++;
        } else {
            // Always career 1, unlike Forge, which picks a random career of the profession the
            // first time.
            this.field_175563_bv = 1;
            this.field_175562_bw = 1;
        }
        if (this.field_70963_i == null) this.field_70963_i = new MerchantRecipeList();
        List<ITradeList> trades = this.prof.getCareer(this.field_175563_bv - 1).getTrades(this.field_175562_bw - 1);
        if (trades != null) {
            for (ITradeList trade : trades) {
                trade.func_190888_a(this, this.field_70963_i, this.field_70146_Z);
            }
        }
    }

    /** While nobody trades: the restock countdown, then restock and the next career level. */
    @Override
    protected void func_70619_bc() {
        if (func_70940_de() || this.field_70961_j <= 0) return;
        this.field_70961_j--;
        // Unlike Minecraft, which also gives the villager a regeneration effect when the countdown
        // ends, this only restocks and levels up.
        if (this.field_70961_j <= 0 && this.field_70959_by) {
            for (MerchantRecipe recipe : this.field_70963_i) {
                if (recipe.func_82784_g()) {
                    recipe.func_82783_a(this.field_70146_Z.nextInt(6) + this.field_70146_Z.nextInt(6) + 2);
                }
            }
            func_175554_cu();
            this.field_70959_by = false;
            // Nothing in this stub sets field_70954_d, so no reputation is ever given, unlike
            // Minecraft, where the villager looks up its village on its own ticks.
            if (this.field_70954_d != null && this.field_82189_bL != null) {
                this.field_70954_d.func_82688_a(this.field_82189_bL, 1);
            }
        }
    }

    /** A right-click opens the trade window, unless the player sneaks or someone already trades. */
    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // Unlike Minecraft, this skips the name-tag, spawn-egg, alive and child checks, and an
        // empty list gives false instead of falling back to the base interaction.
        if (func_70940_de() || player.func_70093_af() || func_70934_b(player).isEmpty()) return false;
        if (!this.field_70170_p.field_72995_K) {
            func_70932_a_(player);
            player.func_180472_a(this);
        }
        return true;
    }

    @Override
    public ITextComponent func_145748_c_() {
        String career = this.field_175563_bv == 0 ? "name"
            : this.prof.getCareer(this.field_175563_bv - 1).getName();
        return new TextComponentTranslation("entity.Villager." + career);
    }

    @Override
    public World func_190670_t_() { return this.field_70170_p; }

    @Override
    public BlockPos func_190671_u_() { return func_180425_c(); }
}
