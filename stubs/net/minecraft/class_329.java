package net.minecraft;

/** Stand-in for the in-game HUD, whose render method the mixin targets; it draws nothing. */
public class class_329 {
    public void method_55799(class_332 context, class_9779 tickCounter) {
    }
}
