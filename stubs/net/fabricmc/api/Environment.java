package net.fabricmc.api;

/** Stand-in for the mod loader's API: marks a class as belonging to one side. */
public @interface Environment {
    EnvType value();
}
