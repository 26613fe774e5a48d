package net.minecraft;

/** Stand-in for the game's player: whether it sleeps in a bed, and its sleep timer. */
public class class_1657 {
    private final boolean sleeping;
    private final int sleepTimer;

    public class_1657(boolean sleeping, int sleepTimer) {
        this.sleeping = sleeping;
        this.sleepTimer = sleepTimer;
    }

    public boolean method_6113() {
        return sleeping;
    }

    public int method_7297() {
        return sleepTimer;
    }
}
