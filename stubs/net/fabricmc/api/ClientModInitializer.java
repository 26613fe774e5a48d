package net.fabricmc.api;

/** Stand-in for the mod loader's API: the "client" entrypoint, run after the main ones. */
public interface ClientModInitializer {
    void onInitializeClient();
}
