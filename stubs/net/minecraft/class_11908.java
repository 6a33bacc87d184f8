package net.minecraft;

/** Stand-in for the game's KeyInput: the GLFW code of a key pressed. */
public record class_11908(int comp_4795) {
}
