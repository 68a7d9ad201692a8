// Stand-in for Minecraft 1.12.2: chat text with its style.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
    private Style style = new Style();

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style func_150256_b() { return this.style; }

    /**
     * Plain text, unlike Minecraft's debug form.
     */
    @Override
    public String toString() { return func_150260_c(); }
}
