/*
 * Holds the mod id and a shared SLF4J logger named after it; the common initializer does nothing
 * at startup.
 */
package com.melverex.lazyballer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LazyBaller implements ModInitializer {
    public static final String MOD_ID = "lazyballer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
    }
}
