package net.fabricmc.fabric.api.client.command.v2;

/** Stand-in for Fabric API's source of client commands. */
public interface FabricClientCommandSource {
}
