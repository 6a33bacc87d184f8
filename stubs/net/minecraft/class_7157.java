package net.minecraft;

/** Stand-in for the game's CommandRegistryAccess. */
public class class_7157 {
}
