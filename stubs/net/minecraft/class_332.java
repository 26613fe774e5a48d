/*
 * The font is ignored, so centred text logs its given centre x, where the game would shift it left
 * by half its width.
 */
package net.minecraft;

/** Stand-in for the game's GUI draw context: prints each drawing call instead of rendering. */
public class class_332 {
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d,%d -> %d,%d #%08X%n", x1, y1, x2, y2, argb);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) {
        System.out.printf("gradient %d,%d -> %d,%d #%08X..#%08X%n", x1, y1, x2, y2, argbTop, argbBottom);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int argb) {
        System.out.printf("centred text \"%s\" at %d,%d #%08X%n", text.text, centerX, y, argb);
    }

    public void method_25303(class_327 font, String text, int x, int y, int argb) {
        System.out.printf("text \"%s\" at %d,%d #%08X%n", text, x, y, argb);
    }
}
