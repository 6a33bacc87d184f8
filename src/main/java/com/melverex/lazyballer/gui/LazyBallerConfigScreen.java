/*
 * A settings screen that edits the object from LazyBallerConfig.getInstance() in place. The two
 * toggle buttons flip enabled and instantWarp and relabel themselves. Each key button enters a
 * binding state, and method_25404 captures the next key press for it. Closing through
 * method_25419, which the Done button also calls, saves the config and then switches to parent.
 */
package com.melverex.lazyballer.gui;

import com.melverex.lazyballer.config.LazyBallerConfig;

import net.minecraft.class_11908;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class LazyBallerConfigScreen extends class_437 {

    /**
     * May be null; LazyBallerClient builds this screen with null.
     */
    private final class_437 parent;
    private final LazyBallerConfig config;

    /**
     * At most one flag is true, because each key button sets its own flag and clears the other;
     * the next key press clears whichever is set.
     */
    private boolean bindingAcceptKey = false;
    private boolean bindingDeclineKey = false;

    private class_4185 enabledButton;
    private class_4185 modeButton;
    private class_4185 acceptKeyButton;
    private class_4185 declineKeyButton;

    public LazyBallerConfigScreen(class_437 parent) {
        super(class_2561.method_43470("LazyBaller Settings").method_27695(class_124.field_1067, class_124.field_1065));
        this.parent = parent;
        this.config = LazyBallerConfig.getInstance();
    }

    /**
     * Rows sit at y 50, 74, 98 and 122 (startY plus gap times 0 to 3), leaving 4 between 20-high
     * buttons. The left edge centerX - 100 centres each 200-wide button; for example, field_22789
     * of 400 puts it at x 100.
     */
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY = 50;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int gap = 24;

        enabledButton = class_4185.method_46430(getEnabledText(), button -> {
            // Changes go straight into the config object and are written to storage only by
            // method_25419.
            config.enabled = !config.enabled;
            button.method_25355(getEnabledText());
        }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431();
        method_37063(enabledButton);

        modeButton = class_4185.method_46430(getModeText(), button -> {
            config.instantWarp = !config.instantWarp;
            button.method_25355(getModeText());
        }).method_46434(centerX - buttonWidth / 2, startY + gap, buttonWidth, buttonHeight).method_46431();
        method_37063(modeButton);

        acceptKeyButton = class_4185.method_46430(getAcceptText(), button -> {
            // If one key button is clicked after the other, only the last one stays waiting. The
            // first keeps its prompt label until the next key press relabels both.
            bindingAcceptKey = true;
            bindingDeclineKey = false;
            button.method_25355(class_2561.method_43470("> PRESSED A KEY <").method_27695(class_124.field_1054, class_124.field_1067));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 2, buttonWidth, buttonHeight).method_46431();
        method_37063(acceptKeyButton);

        declineKeyButton = class_4185.method_46430(getDeclineText(), button -> {
            bindingDeclineKey = true;
            bindingAcceptKey = false;
            button.method_25355(class_2561.method_43470("> PRESSED A KEY <").method_27695(class_124.field_1054, class_124.field_1067));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 3, buttonWidth, buttonHeight).method_46431();
        method_37063(declineKeyButton);

        // Done goes through method_25419, the same save-and-return path as any other close.
        method_37063(
            class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(centerX - buttonWidth / 2, this.field_22790 - 30, buttonWidth, buttonHeight)
                .method_46431()
        );
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int keyCode = input.comp_4795();
        if (bindingAcceptKey) {
            // Escape cancels: the old code stays, but the flag is still cleared and the labels are
            // restored.
            if (keyCode != GLFW.GLFW_KEY_ESCAPE) {
                // If the new key is already the decline key, the two codes swap. With accept a and
                // decline d, pressing d gives accept d and decline a, so both actions never share
                // a key.
                if (keyCode == config.declineKeyCode) config.declineKeyCode = config.acceptKeyCode;
                config.acceptKeyCode = keyCode;
            }
            bindingAcceptKey = false;
            // Both labels refresh because the swap may have changed the other key too.
            acceptKeyButton.method_25355(getAcceptText());
            declineKeyButton.method_25355(getDeclineText());
            // Returning true keeps a key pressed during binding, Escape included, from reaching
            // super.method_25404.
            return true;
        }
        if (bindingDeclineKey) {
            if (keyCode != GLFW.GLFW_KEY_ESCAPE) {
                if (keyCode == config.acceptKeyCode) config.acceptKeyCode = config.declineKeyCode;
                config.declineKeyCode = keyCode;
            }
            bindingDeclineKey = false;
            declineKeyButton.method_25355(getDeclineText());
            acceptKeyButton.method_25355(getAcceptText());
            return true;
        }
        // With no binding pending, keys get the default handling.
        return super.method_25404(input);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super.method_25394 at y 20, above the first row at 50, and centred on half
        // of field_22789.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // The save runs before the switch to parent, so every close through this method keeps the
        // toggles and bindings.
        LazyBallerConfig.save();
        // Without field_22787 there is no screen switch, but the save above has already run.
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }

    private class_2561 getEnabledText() {
        return class_2561.method_43470("LazyBaller: " + (config.enabled ? "§aON" : "§cOFF"));
    }

    private class_2561 getModeText() {
        return class_2561.method_43470("Warp Mode: " + (config.instantWarp ? "§bInstant" : "§eOn Key Press"));
    }

    private class_2561 getAcceptText() {
        return class_2561.method_43470("Accept Warp Key: §a" + getKeyName(config.acceptKeyCode));
    }

    private class_2561 getDeclineText() {
        return class_2561.method_43470("Decline Warp Key: §c" + getKeyName(config.declineKeyCode));
    }

    /**
     * The same lookup as in LazyBallerClient, giving the names shown on the key buttons.
     */
    private String getKeyName(int keyCode) {
        return class_3675.class_307.field_1668.method_1447(keyCode).method_27445().getString();
    }
}
