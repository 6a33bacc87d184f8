/*
 * Runs the game's main class in a separate JVM per play call, feeding a script of actions on
 * standard input and returning all it printed, errors included. The child works in the test's
 * temporary folder, so the settings file lands under its config folder, which settings() reads
 * back with whitespace stripped for comparison with compact JSON.
 */
package com.melverex.lazyballer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

// Each test plays the stand-in game with the mod in a new folder.
class LazyBallerTest {
    static final String VISIT = "server [MVP+] Player1 is visiting Your Island!\n";
    /**
     * Its first line is the visit itself, since Main echoes each server message before the mod
     * sees it.
     */
    static final String PROMPT = """
        [chat] [MVP+] Player1 is visiting Your Island!
        [chat] §6[LazyBaller] §ePlayer1 §fis visiting your island!
        [chat] §6[LazyBaller] §aPress §e§l[Y] §ato warp home §8| §cPress §e§l[N] §cto ignore
        [title] §a§lPlayer1
        [subtitle] §e[Y] Warp Home  |  [N] Ignore
        [title ticks] 10/100/20
        """;

    @TempDir
    Path dir;

    String play(String actions) throws Exception {
        return play(actions, "-Dfile.encoding=UTF-8");
    }

    String play(String actions, String option) throws Exception {
        // Same java binary and classpath as the test, so the child finds the same classes and
        // resources.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", option,
            "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
            .directory(dir.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write(actions.getBytes("UTF-8"));
        // Closing input ends Main's read loop; otherwise waitFor would not return.
        game.getOutputStream().close();
        String shown = new String(game.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, game.waitFor(), shown);
        return shown;
    }

    String settings() throws Exception {
        return Files.readString(dir.resolve("config/lazyballer.json")).replaceAll("\\s", "");
    }

    @Test
    void startWritesDefaultSettings() throws Exception {
        play("");
        assertEquals("{\"enabled\":true,\"instantWarp\":false,\"acceptKeyCode\":89,\"declineKeyCode\":78}", settings());
    }

    @Test
    void heldAcceptKeyWarpsHomeAndWinsOverDecline() throws Exception {
        // Nothing releases N or Y, so both are held at the tick.
        assertEquals(PROMPT + "[chat] §6[LazyBaller] §aWarping home!\n[sent] /warp home\n", play("press N\npress Y\n" + VISIT + "tick\n"));
    }

    @Test
    void declineIgnoresButNotFromAnOpenScreen() throws Exception {
        String ignored = "[chat] §6[LazyBaller] §cIgnored visitor §ePlayer1\n";
        assertEquals(PROMPT + ignored, play(VISIT + "press N\ntick\n"));
        // 256 is Escape; N pressed with the screen open gives nothing until Escape closes it and a
        // tick runs.
        assertTrue(play(VISIT + "/lazyballer\npress N\ntick\npress 256\ntick\n").endsWith("Settings\n" + ignored));
    }

    @Test
    void expiresOnThe200thTickWithoutReadingKeys() throws Exception {
        // With Y held, the 200th tick still gives expiry and no warp.
        assertEquals(PROMPT + "[chat] §6[LazyBaller] §7Warp command expired for §ePlayer1\n",
            play(VISIT + "tick 199\npress Y\ntick\n"));
    }

    @Test
    void buttonsWarpInstantlyThenTurnOffAtOnce() throws Exception {
        String shown = play("/lazyballer\ntick\nclick 1\n" + VISIT + "click 0\nclick 4\n" + VISIT);
        assertTrue(shown.contains("Mode: §bInstant") && shown.contains("§cOFF"));
        assertTrue(shown.contains("§aInstant warping...\n[sent] /warp home\n"));
        assertTrue(shown.endsWith("Settings\n[chat] [MVP+] Player1 is visiting Your Island!\n"));
    }

    @Test
    void commandOpensTheScreenOnce() throws Exception {
        assertEquals(2, play("/lazyballer\ntick\nclick 4\ntick\n").split("LazyBaller Settings").length);
    }

    @Test
    void bindingSwapsBothWaysAndEscapeCancelsThenClosesAndSaves() throws Exception {
        String shown = play("/lazyballer\ntick\nclick 0\nclick 3\npress Y\nclick 2\npress Y\nclick 2\npress 256\nrelease 256\npress 256\n");
        assertTrue(shown.contains("Key: §aN") && !shown.contains("Key 256"));
        assertEquals(10, shown.split("Settings").length);
        assertEquals("{\"enabled\":false,\"instantWarp\":false,\"acceptKeyCode\":89,\"declineKeyCode\":78}", settings());
    }

    @Test
    void nextStartLoadsTheSavedSettings() throws Exception {
        // Both runs share this folder, so the second reads what the first saved.
        play("/lazyballer\ntick\nclick 0\nclick 1\nclick 4\n");
        String shown = play("/lazyballer\ntick\n");
        assertTrue(shown.contains("§cOFF") && shown.contains("§bInstant"));
    }

    @Test
    void dataGenerationRunStartsNoClient() throws Exception {
        play("", "-Dfabric-api.datagen");
        // A first load writes the file, so no config folder means no load ran.
        assertTrue(Files.notExists(dir.resolve("config")));
    }

    @Test
    void onlyTheExactPhraseCountsAndNothingBeforeItIsUnknown() throws Exception {
        String shown = play("server is visiting Your Island!\nserver Bob is visiting your island!\n");
        // The nameless line shows Unknown; the lowercase one is only echoed.
        assertTrue(shown.contains("§eUnknown §fis") && shown.endsWith("[chat] Bob is visiting your island!\n"));
    }

    @Test
    void withoutPlayerVisitsAreDroppedAndTheCountdownPauses() throws Exception {
        // 300 ticks without a player exceed the 200-tick limit, yet N still ignores Player1 after
        // rejoining.
        String shown = play("leave\nserver Bob is visiting Your Island!\njoin\ntick 200\n"
            + VISIT + "leave\ntick 300\njoin\npress N\ntick\n");
        assertTrue(shown.endsWith("Ignored visitor §ePlayer1\n") && !shown.contains("§eBob"));
    }

    @Test
    void secondVisitRestartsTheCountdownWithItsName() throws Exception {
        // At the N press 298 ticks have passed since Player1 but 198 since Bob.
        assertTrue(play(VISIT + "tick 100\nserver Bob is visiting Your Island!\ntick 198\npress N\ntick\n")
            .endsWith("Ignored visitor §eBob\n"));
    }

    @Test
    void malformedSettingsAreLoggedAndGiveDefaults() throws Exception {
        // The string key code makes Gson fail, so enabled:false is dropped too and the visit still
        // prompts.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("lazyballer.json"), "{\"enabled\":false,\"acceptKeyCode\":\"x\"}");
        String shown = play(VISIT);
        assertTrue(shown.contains("Could not read") && shown.endsWith(PROMPT));
    }
}
