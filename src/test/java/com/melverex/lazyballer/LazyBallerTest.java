package com.melverex.lazyballer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

/** Each test starts the stand-in game with the mod in a new folder and types actions into it. */
class LazyBallerTest {
    static final String VISIT = "server [MVP+] Player1 is visiting Your Island!\n";
    static final String PROMPT = """
        [chat] [MVP+] Player1 is visiting Your Island!
        [chat] §6[LazyBaller] §ePlayer1 §fis visiting your island!
        [chat] §6[LazyBaller] §aPress §e§l[Y] §ato warp home §8| §cPress §e§l[N] §cto ignore
        [title] §a§lPlayer1
        [subtitle] §e[Y] Warp Home  |  [N] Ignore
        [title ticks] 10/100/20
        """;
    static final String WARPED = "[chat] §6[LazyBaller] §aWarping home!\n[sent] /warp home\n";
    static final String OPEN = "/lazyballer\ntick\n";

    @TempDir
    Path dir;

    String play(String actions) throws Exception {
        return play(actions, "-Dfile.encoding=UTF-8");
    }

    String play(String actions, String option) throws Exception {
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().get(), option,
            "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
            .directory(dir.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write(actions.getBytes("UTF-8"));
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
    void acceptWarpsOnTheLastTickBeforeExpiry() throws Exception {
        assertEquals(PROMPT + WARPED, play(VISIT + "tick 198\npress Y\ntick\n"));
    }

    @Test
    void declineIgnores() throws Exception {
        assertEquals(PROMPT + "[chat] §6[LazyBaller] §cIgnored visitor §ePlayer1\n", play(VISIT + "press N\ntick\n"));
    }

    @Test
    void expiresOnThe200thTickWithoutReadingKeys() throws Exception {
        assertEquals(PROMPT + "[chat] §6[LazyBaller] §7Warp command expired for §ePlayer1\n",
            play(VISIT + "tick 199\npress Y\ntick\n"));
    }

    @Test
    void modeButtonWarpsInstantlyAtOnce() throws Exception {
        String shown = play(OPEN + "click 1\n" + VISIT);
        assertTrue(shown.contains("Warp Mode: §bInstant"));
        assertTrue(shown.contains("§ePlayer1 §fis visiting! §aInstant warping...\n[sent] /warp home\n"));
    }

    @Test
    void offButtonSilencesVisitsAtOnce() throws Exception {
        String shown = play(OPEN + "click 0\n" + VISIT + "tick 200\n");
        assertTrue(shown.contains("LazyBaller: §cOFF"));
        assertFalse(shown.contains("§6[LazyBaller]"));
    }

    @Test
    void commandOpensTheScreenOnce() throws Exception {
        assertEquals(2, play(OPEN + "click 4\ntick\n").split("LazyBaller Settings").length);
    }

    @Test
    void bindingSwapsWithTheOtherSlotBothWays() throws Exception {
        assertTrue(play(OPEN + "click 3\npress Y\nclick 2\npress Y\nclick 4\n").contains("Accept Warp Key: §aN"));
        assertTrue(settings().endsWith("\"acceptKeyCode\":89,\"declineKeyCode\":78}"));
    }

    @Test
    void escapeCancelsBindingThenClosesAndSaves() throws Exception {
        String shown = play(OPEN + "click 0\nclick 2\npress 256\nrelease 256\npress 256\n");
        assertTrue(shown.endsWith("§aY\n[screen 200,122] Decline Warp Key: §cN\n[screen 200,210] Done\n"
            + "[screen 200,20] §l§6LazyBaller Settings\n"));
        assertTrue(settings().startsWith("{\"enabled\":false"));
    }

    @Test
    void nextStartLoadsTheSavedSettings() throws Exception {
        play(OPEN + "click 0\nclick 1\nclick 4\n");
        String shown = play(OPEN + VISIT);
        assertTrue(shown.contains("§cOFF") && shown.contains("§bInstant") && !shown.contains("§6[LazyBaller]"));
    }

    @Test
    void dataGenerationRunStartsNoClient() throws Exception {
        play("", "-Dfabric-api.datagen");
        assertFalse(Files.exists(dir.resolve("config")));
    }

    @Test
    void onlyTheExactPhraseCountsAndNothingBeforeItIsUnknown() throws Exception {
        String shown = play("server is visiting Your Island!\nserver Bob is visiting your island!\n");
        assertTrue(shown.contains("§eUnknown §fis visiting your island!") && shown.endsWith("[chat] Bob is visiting your island!\n"));
    }

    @Test
    void withoutPlayerVisitsAreDroppedAndTheCountdownPauses() throws Exception {
        String shown = play("leave\nserver Bob is visiting Your Island!\njoin\ntick 200\n"
            + VISIT + "leave\ntick 300\njoin\npress N\ntick\n");
        assertTrue(shown.endsWith("Ignored visitor §ePlayer1\n") && !shown.contains("§eBob"));
    }

    @Test
    void secondVisitRestartsTheCountdownWithItsName() throws Exception {
        assertTrue(play(VISIT + "tick 100\nserver Bob is visiting Your Island!\ntick 198\npress N\ntick\n")
            .endsWith("Ignored visitor §eBob\n"));
    }

    @Test
    void keysAreReadAsHeldAndAcceptWins() throws Exception {
        assertEquals(PROMPT + WARPED, play("press N\npress Y\n" + VISIT + "tick\n"));
    }

    @Test
    void malformedSettingsAreLoggedAndGiveDefaults() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/lazyballer.json"), "{\"enabled\":false,\"acceptKeyCode\":\"x\"}");
        String shown = play(VISIT);
        assertTrue(shown.contains("Could not read") && shown.endsWith(PROMPT));
    }
}
