package net.minecraft;

/** Stand-in for the game's InputUtil: keys held in the window, and their names. */
public class class_3675 {
    public static boolean method_15987(class_1041 window, int code) {
        return window.held.contains(code);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return new class_306(code);
        }
    }

    public record class_306(int code) {
        // GLFW codes of printable keys are their ASCII characters.
        public class_2561 method_27445() {
            return class_2561.method_43470(code > 32 && code < 97 ? String.valueOf((char) code) : "Key " + code);
        }
    }
}
