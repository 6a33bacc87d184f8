package net.minecraft;

/** Stand-in for the game's Formatting, with its code letters. */
public enum class_124 {
    field_1060('a'), field_1067('l'), field_1054('e'), field_1065('6');

    final char code;

    class_124(char code) {
        this.code = code;
    }
}
