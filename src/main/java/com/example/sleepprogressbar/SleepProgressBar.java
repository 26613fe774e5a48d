package com.example.sleepprogressbar;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point for Sleep Progress Bar.
 *
 * <p>All drawing happens on the client; this initializer only logs that the
 * mod has loaded.</p>
 */
public class SleepProgressBar implements ModInitializer {

    /**
     * Messages from every class of the mod share this one logger name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("sleepprogressbar");

    @Override
    public void onInitialize() {
        // Runs once at startup and only logs; it registers nothing.
        LOGGER.info("Sleep Progress Bar loaded. Sweet dreams!");
    }
}
