package net.minecraft;

/** Stand-in for the game client: the local player and the loaded world may be null. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
