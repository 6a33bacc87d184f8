/*
 * Keeps the mod's settings in one shared object that Gson saves to and reads from a pretty-printed
 * JSON file in the config folder. load replaces that object only when the file parses to a
 * non-null value, so callers must call getInstance again after load instead of keeping an older
 * reference; save writes whichever object is current.
 */
package com.melverex.lazyballer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melverex.lazyballer.LazyBaller;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class LazyBallerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(LazyBaller.MOD_ID + ".json");
    // The handlers and the screen share this instance, so an edit acts at once.
    private static LazyBallerConfig instance = new LazyBallerConfig();

    /**
     * Keys missing from the file keep these values, because Gson builds the object through its
     * no-argument constructor before setting the keys it finds.
     */
    public boolean enabled = true;
    public boolean instantWarp = false;
    /**
     * Stored as GLFW key codes: 89 for Y, 78 for N.
     */
    public int acceptKeyCode = GLFW.GLFW_KEY_Y;
    public int declineKeyCode = GLFW.GLFW_KEY_N;

    public static LazyBallerConfig getInstance() {
        return instance;
    }

    public static void load() {
        if (Files.notExists(PATH)) {
            // Written out at once, so the file shows what can be set.
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(PATH)) {
            // A bad file changes nothing; an empty one gives null.
            LazyBallerConfig loaded = GSON.fromJson(reader, LazyBallerConfig.class);
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            LazyBaller.LOGGER.error("Could not read {}, using the defaults", PATH, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            LazyBaller.LOGGER.error("Could not save {}", PATH, e);
        }
    }
}
