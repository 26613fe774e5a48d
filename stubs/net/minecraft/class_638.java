package net.minecraft;

/** Stand-in for the game's client world: only its game time. */
public class class_638 {
    private final long gameTime;

    public class_638(long gameTime) {
        this.gameTime = gameTime;
    }

    public long method_75260() {
        return gameTime;
    }
}
