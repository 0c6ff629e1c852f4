/*
 * Runs the sample main methods of RocketFirework, FountainFirework and PyroTechnician with
 * System.out redirected to a buffer, then checks the printed text for expected fragments. The
 * finally block restores the console even if a main throws, so later tests still print normally.
 * Each assertion reports the whole output when it fails.
 */
package ixvobex.csc2a.fmb.model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModelMainsTest
{
    @Test
    void mainsPrintTheirSamples()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            RocketFirework.main(new String[0]);
            FountainFirework.main(new String[0]);
            PyroTechnician.main(new String[0]);
        }
        finally
        {
            System.setOut(console);
        }

        String output = printed.toString();
        assertTrue(output.contains("FR007609 - Bouncing Betty [YELLOW]"), output);
        assertTrue(output.contains("RED trail colour"), output);
        assertTrue(output.contains("FF007600 - Bouncing Betty [YELLOW]"), output);
        assertTrue(output.contains("[YELLOW, CYAN]"), output);
        assertTrue(output.contains("John-Doe (000 555 0102)"), output);
    }
}
