package net.minecraft;

/** Stand-in for the game's font: every character is 6 GUI pixels wide. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
