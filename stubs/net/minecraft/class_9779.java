package net.minecraft;

/** Stand-in for the render tick counter: gives the partial tick, 0..1. */
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
