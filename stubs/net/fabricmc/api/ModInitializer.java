package net.fabricmc.api;

/** Stand-in for the mod loader's API: the "main" entrypoint, run once at startup. */
public interface ModInitializer {
    void onInitialize();
}
