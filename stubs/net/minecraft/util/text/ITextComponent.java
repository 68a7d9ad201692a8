// Stand-in for Minecraft 1.12.2: a piece of chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);

    /** getStyle */
    Style func_150256_b();

    /** The text, translated, without formatting. */
    String func_150260_c();
}
