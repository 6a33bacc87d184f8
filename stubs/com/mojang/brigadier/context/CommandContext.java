package com.mojang.brigadier.context;

/** Stand-in for Brigadier's context of a command that runs. */
public class CommandContext<S> {
}
