package net.minecraft.client.main;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_638;

/** Stand-in for the game's start: sets up the player and world and renders one HUD frame. */
public class Main {
    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        client.field_1724 = switch (args[0]) {
            case "none" -> null;
            case "awake" -> new class_1657(false, 0);
            default -> new class_1657(true, Integer.parseInt(args[0]));
        };
        client.field_1687 = args[1].equals("none") ? null : new class_638(Long.parseLong(args[1]));
        float partialTick = Float.parseFloat(args[2]);
        new class_329().method_55799(new class_332(427, 240), ignoreFreeze -> partialTick);
    }
}
