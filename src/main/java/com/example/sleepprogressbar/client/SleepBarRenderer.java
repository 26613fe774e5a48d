package com.example.sleepprogressbar.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Draws a "Sleeping…" progress bar on the local player's HUD while they are
 * asleep in a bed.
 *
 * <p>The bar sits on a semi-transparent bordered panel and consists of a dark
 * trough, a gradient fill with a top highlight, and a small pulsing glow at
 * the leading edge of the fill. An animated label and the current percentage
 * are shown above it.</p>
 */
@Environment(EnvType.CLIENT)
public final class SleepBarRenderer {

    /** Width of the bar card in GUI pixels. */
    private static final int BAR_WIDTH = 182;

    /** Height of the solid bar (not counting the label band). */
    private static final int BAR_HEIGHT = 7;

    /** Padding between the bar and the tooltip-style backdrop. */
    private static final int PANEL_PADDING = 8;

    /** Semi-transparent dark panel background. */
    private static final int PANEL_BG_TOP = 0xB0101025;
    /**
     * ARGB: alpha 0xB0 (176 of 255) keeps the world faintly visible behind the panel.
     */
    private static final int PANEL_BG_BOTTOM = 0xB01A1035;
    /**
     * Border alpha 0x60 keeps the outline fainter than the panel body.
     */
    private static final int PANEL_BORDER = 0x60A8B8FF;

    /** Trough (empty portion of the bar). */
    private static final int TRACK_BG = 0xFF14142A;
    private static final int TRACK_BORDER = 0xFF000000;

    /** Fill gradient. */
    private static final int BAR_TOP = 0xFF9FD8FF;
    private static final int BAR_BOTTOM = 0xFF6A5BE2;
    private static final int BAR_SHINE = 0x50FFFFFF;

    /** Label + percentage text. */
    private static final int TEXT_COLOR = 0xFFE8ECFF;
    private static final int PERCENT_COLOR = 0xFFB8C8FF;

    /**
     * Holds only static members and is never instantiated.
     */
    private SleepBarRenderer() {
    }

    /**
     * Renders the sleep progress bar for this frame.
     *
     * <p>Does nothing unless the local player exists and is lying in a bed.</p>
     *
     * @param context     the GUI drawing context for this frame
     * @param tickProgress sub-tick interpolation progress used for smooth
     *                     animation (0..1)
     */
    public static void render(class_332 context, float tickProgress) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        // Returns before any drawing, so no part of the panel appears while awake or without a
        // player.
        if (player == null || !player.method_6113()) {
            return;
        }

        // Fractional sleep progress: the sleep timer ticks up to 100 while the
        // player is asleep, and `tickProgress` lets us interpolate smoothly
        // between ticks.
        float progress = class_3532.method_15363((player.method_7297() + tickProgress) / 100.0F, 0.0F, 1.0F);

        class_327 font = client.field_1772;
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        // Centres the bar; a screen 427 wide gives barX = (427 - 182) / 2 = 122.
        int barX = (screenWidth - BAR_WIDTH) / 2;
        // Just below the centre of the screen.
        int barY = screenHeight / 2 + 40;

        // Falls back to 0 without a world, which freezes the dots and the glow.
        long gameTime = client.field_1687 != null ? client.field_1687.method_75260() : 0L;
        // Dots cycle 0, 1, 2, 3, changing every 10 ticks and repeating every 40.
        int animatedDots = (int) ((gameTime / 10L) % 4L);
        String label = "☽  Sleeping" + ".".repeat(animatedDots);
        // Truncates, so 0.999 shows 99%; 100% appears only once progress is clamped to 1.
        String percentText = (int) (progress * 100.0F) + "%";

        // The panel extends 16px above the bar to make room for the text line.
        int backdropTop = barY - 16 - PANEL_PADDING;
        // The panel spans barY - 24 to barY + 15, 39px tall around the 7px bar.
        int backdropBottom = barY + BAR_HEIGHT + PANEL_PADDING;
        int backdropLeft = barX - PANEL_PADDING;
        int backdropRight = barX + BAR_WIDTH + PANEL_PADDING;

        // Tooltip-style panel backdrop so the label stays legible over any
        // background.
        context.method_25296(backdropLeft, backdropTop, backdropRight, backdropBottom,
                PANEL_BG_TOP, PANEL_BG_BOTTOM);
        // Four 1px edges drawn inside the backdrop, over the gradient.
        context.method_25294(backdropLeft, backdropTop, backdropRight, backdropTop + 1, PANEL_BORDER);
        context.method_25294(backdropLeft, backdropBottom - 1, backdropRight, backdropBottom, PANEL_BORDER);
        context.method_25294(backdropLeft, backdropTop, backdropLeft + 1, backdropBottom, PANEL_BORDER);
        context.method_25294(backdropRight - 1, backdropTop, backdropRight, backdropBottom, PANEL_BORDER);

        // Label - centred and drawn with a text shadow for legibility over any
        // background (sky, cave, snow blocks, etc.).
        context.method_27534(font, class_2561.method_43470(label),
                screenWidth / 2, barY - 14, TEXT_COLOR);

        // Percentage, right-aligned to line up with the bar's edge.
        context.method_25303(font, percentText,
                barX + BAR_WIDTH - font.method_1727(percentText),
                barY - 14, PERCENT_COLOR);

        // Bar trough with a 1px border.
        context.method_25294(barX - 1, barY - 1, barX + BAR_WIDTH + 1, barY + BAR_HEIGHT + 1, TRACK_BORDER);
        // Drawn over the border rectangle so only a 1px black frame stays visible.
        context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, TRACK_BG);

        // Fill - gradient with a subtle top highlight and an animated glow at
        // the leading edge while you sleep.
        int fillWidth = Math.round(progress * BAR_WIDTH);
        // Progress below 0.5 / 182 rounds to 0px and draws no fill.
        if (fillWidth > 0) {
            // Progress 0.5 gives round(91.0) = 91px of fill.
            context.method_25296(barX, barY, barX + fillWidth, barY + BAR_HEIGHT,
                    BAR_TOP, BAR_BOTTOM);
            // Highlight along the top two rows of the fill.
            context.method_25294(barX, barY, barX + fillWidth, barY + 2, BAR_SHINE);
            // The glow appears only while the bar is not full, so it stays inside the trough.
            if (fillWidth < BAR_WIDTH) {
                float shimmer = 0.5F + 0.5F * class_3532.method_15374((gameTime + tickProgress) * 0.4F);
                // With shimmer in 0..1, alpha runs from 0x30 to 0x80 (48 to 128).
                int alpha = (int) (0x30 + 0x50 * shimmer);
                // The glow is 2px wide, clipped to 1px when fillWidth is 181.
                context.method_25294(barX + fillWidth, barY,
                        barX + Math.min(fillWidth + 2, BAR_WIDTH), barY + BAR_HEIGHT,
                        0x00FFFFFF | (alpha << 24));
            }
        }
    }
}
