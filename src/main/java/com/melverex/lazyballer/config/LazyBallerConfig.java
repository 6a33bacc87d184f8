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
    /**
     * The handlers and the screen all read this one instance, so an edit acts at once.
     */
    private static LazyBallerConfig instance = new LazyBallerConfig();

    public boolean enabled = true;
    public boolean instantWarp = false;
    public int acceptKeyCode = GLFW.GLFW_KEY_Y;
    public int declineKeyCode = GLFW.GLFW_KEY_N;

    public static LazyBallerConfig getInstance() {
        return instance;
    }

    public static void load() {
        Path path = path();
        if (Files.notExists(path)) {
            // The first start writes the defaults out, so the file shows what can be set.
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            // Gson fills a new object, so a bad file changes nothing; an empty one gives null.
            LazyBallerConfig loaded = GSON.fromJson(reader, LazyBallerConfig.class);
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            LazyBaller.LOGGER.error("Could not read {}, using the defaults", path, e);
        }
    }

    public static void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            LazyBaller.LOGGER.error("Could not save {}", path, e);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(LazyBaller.MOD_ID + ".json");
    }
}
