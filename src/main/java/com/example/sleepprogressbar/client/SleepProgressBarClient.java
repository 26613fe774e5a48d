package com.example.sleepprogressbar.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side entry point.
 *
 * <p>The actual HUD rendering is driven by a mixin on the in-game HUD; see
 * {@link com.example.sleepprogressbar.mixin.InGameHudMixin} and
 * {@link SleepBarRenderer}. Nothing needs to be registered here.</p>
 */
@Environment(EnvType.CLIENT)
public class SleepProgressBarClient implements ClientModInitializer {

    /**
     * Left empty on purpose. The mixin already draws the bar, so registering a HUD callback here
     * would draw it twice.
     */
    @Override
    public void onInitializeClient() {
        // Rendering is handled by InGameHudMixin / SleepBarRenderer.
    }
}
