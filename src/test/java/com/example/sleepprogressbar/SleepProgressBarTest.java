package com.example.sleepprogressbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

/** Starts the mod through the stand-in loader and reads what it logs and draws. */
class SleepProgressBarTest {

    /** Returns the log (standard error) and then what was drawn (standard output). */
    private static String launch(String... args) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true, "UTF-8"));
        // Standard output is pointed at the same buffer as standard error, so the log line and
        // each draw call land in one string in the order they were written.
        System.setOut(System.err);
        try {
            Knot.main(args);
        } finally {
            // Restoring in the finally block keeps later tests printing to the real streams even
            // when the launch throws.
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void logsOnStart() throws Exception {
        assertTrue(launch("awake", "0", "0").contains("Sleep Progress Bar loaded. Sweet dreams!"));
    }

    @Test
    void drawsHalfFullBarWhileAsleep() throws Exception {
        // This is a sleeping player with timer 50, world time 1050 and partial tick 0. The
        // expected x values follow from the 427-wide context Main creates: 213 is 427/2 rounded
        // down, and the trough from 122 to 304 is 182 wide, so a half bar ends at 122 + 91 = 213.
        String drawn = launch("50", "1050", "0");
        assertTrue(drawn.contains("centred text \"☽  Sleeping.\" at 213,146"), drawn);
        assertTrue(drawn.contains("text \"50%\" at 286,146"), drawn);
        assertTrue(drawn.contains("gradient 122,160 -> 213,167 #FF9FD8FF..#FF6A5BE2"), drawn);
        assertTrue(drawn.contains("fill 213,160 -> 215,167"), drawn);
    }

    @Test
    void drawsNothingWhenAwakeOrWithoutPlayer() throws Exception {
        // Only the log line.
        assertEquals(1, launch("awake", "1050", "0.5").lines().count());
        assertEquals(1, launch("none", "1050", "0.5").lines().count());
    }

    @Test
    void fullBarHasNoGlow() throws Exception {
        String drawn = launch("100", "1050", "0");
        assertTrue(drawn.contains("text \"100%\""), drawn);
        assertTrue(drawn.contains("gradient 122,160 -> 304,167"), drawn);
        assertFalse(drawn.contains("fill 304,160"), drawn);
    }

    @Test
    void progressRoundingToZeroDrawsTroughOnly() throws Exception {
        String drawn = launch("0", "1050", "0");
        // With nothing filled, only the dark trough across the full 182 pixels is drawn.
        assertTrue(drawn.contains("fill 122,160 -> 304,167 #FF14142A"), drawn);
        assertFalse(drawn.contains("gradient 122,160"), drawn);
    }

    @Test
    void labelHasNoDotsWithoutWorld() throws Exception {
        // Without a world the label loses the dot that world time 1050 gives it in the half-full
        // test.
        assertTrue(launch("50", "none", "0").contains("\"☽  Sleeping\""));
    }
}
