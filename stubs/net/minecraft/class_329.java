package net.minecraft;

/** Stand-in for the game's HUD: the title, subtitle and their times are printed. */
public class class_329 {
    public void method_34004(class_2561 title) {
        System.out.println("[title] " + title);
    }

    public void method_34002(class_2561 subtitle) {
        System.out.println("[subtitle] " + subtitle);
    }

    public void method_34001(int fadeIn, int stay, int fadeOut) {
        System.out.println("[title ticks] " + fadeIn + "/" + stay + "/" + fadeOut);
    }
}
