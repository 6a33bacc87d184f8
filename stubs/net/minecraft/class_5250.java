package net.minecraft;

/** Stand-in for the game's MutableText: a literal shown behind its formatting codes. */
public class class_5250 implements class_2561 {
    private final String text;
    private String style = "";

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) method_27692(formatting);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style += "§" + formatting.code;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        // Codes then text; the game's toString prints a debug form.
        return style + text;
    }
}
