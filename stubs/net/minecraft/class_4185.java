package net.minecraft;

/** Stand-in for the game's ButtonWidget: a label, its row, and what a click does. */
public class class_4185 {
    class_2561 message;
    int y;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void click() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        /**
         * Keeps only y; the game's builder also sets x, width and height.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
