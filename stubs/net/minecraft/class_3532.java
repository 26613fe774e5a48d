package net.minecraft;

/** Stand-in for the game's math helpers: clamp and sine. */
public final class class_3532 {
    private class_3532() {
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
