// Stand-in for Minecraft 1.12.2: chat text translated through the language map when read.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.LanguageMap;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150260_c() {
        Object[] texts = new Object[this.args.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = this.args[i] instanceof ITextComponent ? ((ITextComponent) this.args[i]).func_150260_c() : this.args[i];
        }
        // Uses String.format; Minecraft parses only %s and %% slots itself.
        return LanguageMap.func_74808_a().func_74803_a(this.key, texts);
    }
}
