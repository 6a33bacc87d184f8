package net.fabricmc.fabric.api.datagen.v1;

/** Stand-in for Fabric API's data generator, to which an entrypoint adds its providers. */
public class FabricDataGenerator {
}
