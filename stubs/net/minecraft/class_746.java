package net.minecraft;

/** Stand-in for the game's client player: chat and the connection. */
public class class_746 {
    public final class_634 field_3944 = new class_634();

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }
}
