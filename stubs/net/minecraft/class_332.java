package net.minecraft;

/** Stand-in for the game's DrawContext: a text drawn is printed with its row. */
public class class_332 {
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("[screen " + y + "] " + text);
    }
}
