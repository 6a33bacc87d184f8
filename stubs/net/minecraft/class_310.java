package net.minecraft;

/** Stand-in for the game's client: player, HUD, window and open screen. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724 = new class_746();
    public final class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Fixed 400x240 size; the game uses its scaled window size.
        if (screen != null) screen.init(this, 400, 240);
    }
}
