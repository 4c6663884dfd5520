// Remplace Minecraft.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.*;
import net.neoforged.fml.*;

public class Component {
    private static Map<String, String> translations;
    private final String text, key;
    private Style style = new Style(null, null);
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key) { return new Component(null, key); }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Only the colour is applied here; Minecraft also applies bold, italic and the other formats.
     */
    public Component withStyle(ChatFormatting format) { return withStyle(style -> style.withColor(format.getColor())); }

    public Component withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }

    public String getString() {
        StringBuilder out = new StringBuilder(key != null ? translate(key) : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private static String translate(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            for (String modId : ModList.get().getModIds()) {
                URL url = Component.class.getClassLoader().getResource("assets/" + modId + "/lang/en_us.json");
                if (url == null) continue;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations.getOrDefault(key, key);
    }

    @Override
    public String toString() { return getString(); }

    /**
     * Holds only colour and italic, where Minecraft's Style also has bold, underline, events and
     * font.
     */
    public record Style(Integer getColor, Boolean isItalic) {
        public Style withColor(int color) { return new Style(color, isItalic); }
        public Style withItalic(Boolean italic) { return new Style(getColor, italic); }
    }
}
