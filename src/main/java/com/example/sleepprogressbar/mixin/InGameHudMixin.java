package com.example.sleepprogressbar.mixin;

import com.example.sleepprogressbar.client.SleepBarRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects sleep progress bar rendering into Minecraft's in-game HUD.
 *
 * <p>The bar is drawn at the tail of a HUD render method, after the vanilla
 * elements drawn there.</p>
 *
 * <p>This mixin is entirely cosmetic: it never changes game logic.</p>
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {

    /**
     * At TAIL the bar is drawn after everything the target method draws, so it lands on top. The
     * parameters must match those of the target method.
     */
    @Inject(method = "method_55799", at = @At("TAIL"))
    private void sleepprogressbar$renderBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // render() already bails out early when the player isn't sleeping, so
        // there's no need to duplicate those checks here.
        SleepBarRenderer.render(context, tickCounter.method_60637(false));
    }
}
