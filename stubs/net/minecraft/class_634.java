package net.minecraft;

/** Stand-in for the game's connection to the server: a command sent is printed. */
public class class_634 {
    public void method_45730(String command) {
        System.out.println("[sent] /" + command);
    }
}
