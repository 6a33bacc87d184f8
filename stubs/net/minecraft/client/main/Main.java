/*
 * Unlike the game's launcher, this runs the entrypoints listed in fabric.mod.json, then plays one
 * action per line of standard input until it ends, printing chat, sent commands and screens as
 * text.
 */
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_7157;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Stand-in game: starts the mod as the game does, then plays the actions typed (see the README). */
public class Main {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            for (Object entrypoint : entrypoints("fabric-datagen")) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }
        class_310 client = class_310.method_1551();
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Client commands are registered once at start; Fabric API fires this callback when the
        // client joins a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (line.startsWith("/")) {
                // A command that no client command takes goes to the server.
                try {
                    dispatcher.execute(line.substring(1));
                } catch (IllegalArgumentException e) {
                    client.field_1724.field_3944.method_45730(line.substring(1));
                }
            } else switch (words[0]) {
                case "server" -> {
                    System.out.println("[chat] " + rest);
                    ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(class_2561.method_43470(rest), false);
                }
                case "tick" -> {
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "press" -> {
                    client.method_22683().held.add(key(rest));
                    if (client.field_1755 != null) client.field_1755.method_25404(new class_11908(key(rest)));
                }
                case "release" -> client.method_22683().held.remove(key(rest));
                case "click" -> {
                    if (client.field_1755 != null) client.field_1755.buttons.get(Integer.parseInt(rest)).click();
                }
                case "leave" -> client.field_1724 = null;
                case "join" -> client.field_1724 = new class_746();
                default -> System.out.println("Unknown action: " + line);
            }
            // Screens are drawn once after each line, not every frame.
            if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0);
        }
    }

    private static int key(String name) {
        return name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
    }

    private static List<Object> entrypoints(String kind) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
            StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        List<Object> found = new ArrayList<>();
        if (entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a class name with a no-argument constructor; Fabric also
                // accepts field or method references and adapter objects.
                found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return found;
    }
}
