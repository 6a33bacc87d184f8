/*
 * Watches incoming game messages for an island-visit notice and then either sends "warp home" at
 * once or arms a timed key prompt, depending on the config. The message handler and the
 * end-of-tick handler share static state. The message handler arms pendingVisitor, the visitor
 * name and a 200-tick countdown. The tick handler counts down, reads the accept and decline keys,
 * and clears that state. The /lazyballer command only sets a flag, which the tick handler turns
 * into opening the config screen.
 */
package com.melverex.lazyballer;

import com.melverex.lazyballer.config.LazyBallerConfig;
import com.melverex.lazyballer.gui.LazyBallerConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class LazyBallerClient implements ClientModInitializer {

    /**
     * True only between a visit message in prompt mode and the tick that accepts it, declines it
     * or lets it expire; each of those paths ends in clearPending.
     */
    private static boolean pendingVisitor = false;
    private static String pendingVisitorName = "";
    /**
     * Counts down once per end-of-tick callback that gets past the null checks.
     */
    private static int promptTicksRemaining = 0;
    private static final int PROMPT_DURATION_TICKS = 200; // 10 seconds
    /**
     * Written by the command callback and read by the tick handler, so the command itself never
     * opens a screen.
     */
    private static boolean shouldOpenConfig = false;

    @Override
    public void onInitializeClient() {
        // Loaded before the handlers that read LazyBallerConfig.getInstance() are registered.
        LazyBallerConfig.load();

        // Single command: /lazyballer
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(
                ClientCommandManager.literal("lazyballer")
                    .executes(context -> {
                        // Returning 1 reports success to the command dispatcher; the screen opens
                        // on the next end-of-tick callback.
                        shouldOpenConfig = true;
                        return 1;
                    })
            )
        );

        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            LazyBallerConfig config = LazyBallerConfig.getInstance();
            // With the mod disabled, visit messages arm nothing, but a prompt that is already
            // armed still runs out in the tick handler.
            if (!config.enabled) return;

            String msg = message.getString();

            // A plain substring test, so the phrase anywhere in the message triggers the handling.
            if (msg.contains("is visiting Your Island!")) {
                String visitorName = extractVisitorName(msg);
                class_310 client = class_310.method_1551();
                if (client.field_1724 == null) return;

                // Instant mode sets no pending state and shows no title, so the tick handler has
                // nothing to do for this visit.
                if (config.instantWarp) {
                    client.field_1724.method_7353(
                        class_2561.method_43470("§6[LazyBaller] §e" + visitorName + " §fis visiting! §aInstant warping..."),
                        false
                    );
                    client.field_1724.field_3944.method_45730("warp home");
                } else {
                    // A second visit during an open prompt overwrites the name and resets the
                    // countdown to 200.
                    pendingVisitor = true;
                    pendingVisitorName = visitorName;
                    promptTicksRemaining = PROMPT_DURATION_TICKS;

                    // Names are looked up when the message arrives, so the prompt shows the
                    // bindings in force at that moment.
                    String acceptKey = getKeyName(config.acceptKeyCode);
                    String declineKey = getKeyName(config.declineKeyCode);

                    client.field_1724.method_7353(
                        class_2561.method_43470("§6[LazyBaller] §e" + visitorName + " §fis visiting your island!"),
                        false
                    );
                    client.field_1724.method_7353(
                        class_2561.method_43470("§6[LazyBaller] §aPress §e§l[" + acceptKey + "] §ato warp home §8| §cPress §e§l[" + declineKey + "] §cto ignore"),
                        false
                    );

                    // Show on HUD / title
                    client.field_1705.method_34004(
                        class_2561.method_43470(visitorName).method_27695(class_124.field_1060, class_124.field_1067)
                    );
                    // With the timing set below, the title lasts 10 + 100 + 20 = 130 ticks, so the
                    // keys keep working for 70 ticks after it fades.
                    client.field_1705.method_34002(
                        class_2561.method_43470("[" + acceptKey + "] Warp Home  |  [" + declineKey + "] Ignore")
                            .method_27692(class_124.field_1054)
                    );
                    // fade-in, stay, fade-out in ticks
                    client.field_1705.method_34001(10, 100, 20);
                }
            }
        });

        // Key polling on client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Open config screen if command was run
            if (shouldOpenConfig) {
                // Cleared first so each command run opens the screen once.
                shouldOpenConfig = false;
                // A null parent is passed, and the screen hands it back to method_1507 when it
                // closes.
                client.method_1507(new LazyBallerConfigScreen(null));
            }

            if (!pendingVisitor) return;
            // Ticks that fail this check return before the decrement, so the countdown pauses
            // rather than running out.
            if (client.field_1724 == null || client.method_22683() == null) return;

            // The decrement comes before the open-screen check, so time keeps running while keys
            // are ignored; armed at 200, the 200th counted tick reaches 0 and expires the prompt.
            promptTicksRemaining--;
            if (promptTicksRemaining <= 0) {
                client.field_1724.method_7353(
                    class_2561.method_43470("§6[LazyBaller] §7Warp command expired for §e" + pendingVisitorName),
                    false
                );
                clearPending();
                return;
            }

            // Keys typed into an open screen, such as chat, do not answer the prompt.
            if (client.field_1755 != null) return;
            LazyBallerConfig config = LazyBallerConfig.getInstance();

            // Accept is tested first, so if both keys are held in the same tick the visit is
            // accepted.
            if (class_3675.method_15987(client.method_22683(), config.acceptKeyCode)) {
                client.field_1724.method_7353(
                    class_2561.method_43470("§6[LazyBaller] §aWarping home!"),
                    false
                );
                client.field_1724.field_3944.method_45730("warp home");
                // Clearing at once means a key still held on the next tick stops at the
                // pendingVisitor check and does not resend the command.
                clearPending();
            } else if (class_3675.method_15987(client.method_22683(), config.declineKeyCode)) {
                client.field_1724.method_7353(
                    class_2561.method_43470("§6[LazyBaller] §cIgnored visitor §e" + pendingVisitorName),
                    false
                );
                clearPending();
            }
        });
    }

    /**
     * Resets all three fields so later ticks return at the pendingVisitor check.
     */
    private static void clearPending() {
        pendingVisitor = false;
        pendingVisitorName = "";
        promptTicksRemaining = 0;
    }

    /**
     * Turns a key code into the display string used in the chat and title prompts.
     */
    private static String getKeyName(int keyCode) {
        return class_3675.class_307.field_1668.method_1447(keyCode).method_27445().getString();
    }

    private static String extractVisitorName(String message) {
        int idx = message.indexOf("is visiting Your Island!");
        // idx is 0 when the message starts with the phrase; a value of -1 cannot get here because
        // the caller checked contains; both give "Unknown".
        if (idx <= 0) return "Unknown";
        String prefix = message.substring(0, idx).trim();
        // Drops everything up to the last "]": "[A] Bob is visiting Your Island!" gives the prefix
        // "[A] Bob" and then "Bob".
        if (prefix.contains("]")) {
            prefix = prefix.substring(prefix.lastIndexOf("]") + 1).trim();
        }
        // A prefix made only of a bracket tag, such as "[A]", trims to empty and yields "Unknown".
        return prefix.isEmpty() ? "Unknown" : prefix;
    }
}
