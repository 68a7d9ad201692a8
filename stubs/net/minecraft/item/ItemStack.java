// Stand-in for Minecraft 1.12.2: an amount of one item, with metadata and an optional tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {
    /** EMPTY: air, count 0. */
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);

    private final Item item;
    private int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, 0); }

    /** A null item means air. */
    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    /** isEmpty: air or a count of zero or less. */
    public boolean func_190926_b() { return this.item == null || this.item == Items.field_190931_a || this.count <= 0; }

    /** getCount */
    public int func_190916_E() { return this.count; }

    /** setCount */
    public void func_190920_e(int count) { this.count = count; }

    /** shrink */
    public void func_190918_g(int amount) { this.count -= amount; }

    /** grow */
    public void func_190917_f(int amount) { this.count += amount; }

    /** getItem: air when empty. */
    public Item func_77973_b() { return this.func_190926_b() ? Items.field_190931_a : this.item; }

    /** getMetadata */
    public int func_77960_j() { return this.meta; }

    /** copy: the tag is copied too; an empty stack copies to EMPTY. */
    public ItemStack func_77946_l() {
        if (this.func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(this.item, this.count, this.meta);
        copy.tag = this.tag == null ? null : (NBTTagCompound) this.tag.func_74737_b();
        return copy;
    }

    /** getMaxStackSize */
    public int func_77976_d() { return this.func_77973_b().func_77639_j(); }

    /** hasTagCompound */
    public boolean func_77942_o() { return this.tag != null; }

    /** getTagCompound: may be null. */
    public NBTTagCompound func_77978_p() { return this.tag; }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    /** addEnchantment: appends {id, lvl} to the "ench" list. */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (this.tag == null) this.tag = new NBTTagCompound();
        NBTTagList list = this.tag.func_150295_c("ench", 10);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.field_185264_b.func_148757_b(enchantment));
        entry.func_74777_a("lvl", (short) level);
        list.func_74742_a(entry);
        this.tag.func_74782_a("ench", list);
    }

    /** setTranslatableName: display.LocName. */
    public ItemStack func_190924_f(String key) {
        if (this.tag == null) this.tag = new NBTTagCompound();
        NBTTagCompound display = this.tag.func_74775_l("display");
        display.func_74778_a("LocName", key);
        this.tag.func_74782_a("display", display);
        return this;
    }

    /** areItemsEqual: same item and metadata; empty stacks equal only each other. */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        // Minecraft calls two separate empty stacks unequal here, unless they are the same object.
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.meta == b.meta;
    }

    /** areItemStacksEqual: same item, metadata, count and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return func_179545_c(a, b) && a.count == b.count && func_77970_a(a, b);
    }

    /** areItemStackTagsEqual: both without a tag, or equal tags. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) { return Objects.equals(a.tag, b.tag); }

    @Override
    public String toString() {
        // Minecraft prints as count x name @ metadata, with no tag.
        return this.count + " " + this.func_77973_b() + (this.meta != 0 ? ":" + this.meta : "") + (this.tag != null ? " " + this.tag : "");
    }
}
