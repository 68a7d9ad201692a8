// Stand-in for Minecraft 1.12.2: a language of the client.
package net.minecraft.client.resources;

public class Language {
    private final String code;

    public Language(String code) { this.code = code; }

    public String func_135034_a() { return this.code; }
}
