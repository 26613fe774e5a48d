package net.minecraft;

/** Stand-in for the game's text component: a literal string. */
public class class_2561 {
    final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }
}
