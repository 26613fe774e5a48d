package net.fabricmc.api;

/** Stand-in for the mod loader's API: the side a class is meant for. */
public enum EnvType {
    CLIENT,
    SERVER
}
