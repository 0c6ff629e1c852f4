/*
 * Checks OrchestratorFileHandler.readLayoutFile against files built in a temp folder: a
 * tab-separated display text file named after the display ID, and a binary layout written with
 * DataOutputStream. The open helper writes both for each case. The tests cover a full load, inputs
 * that yield null or no display, and bad lines or records that are dropped while the rest still
 * load.
 */
package ixvobex.csc2a.fmb.file;

import ixvobex.csc2a.fmb.model.DisplayBundle;
import ixvobex.csc2a.fmb.model.E_COLOUR;
import ixvobex.csc2a.fmb.model.FireworkEntity;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.RocketFirework;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class OrchestratorFileHandlerTest
{
    private static final String HEADER = "FD0001\t[New Year]\t\"City Lights\"\n";
    private static final String TECHNICIAN = "John-Doe\t123-456-7891\n";
    private static final String ROCKET = "FR000001\tSky Riser\t1.0\tRED\t20\t5.0\tYELLOW\n";
    private static final String FOUNTAIN = "FF000001\tGolden Rain\t8.0\tYELLOW\t2.0\t[YELLOW|GREEN]\n";

    @TempDir
    Path dir;

    /** Writes the display text file (none when null) and a layout of the given ID, x, angle records. */
    private DisplayBundle open(String displayText, boolean truncatedLastRecord, Object... records) throws IOException
    {
        if(displayText != null)
            Files.writeString(dir.resolve("FD0001.txt"), displayText);

        Path layout = dir.resolve("FD0001.layout");
        try(DataOutputStream out = new DataOutputStream(Files.newOutputStream(layout)))
        {
            out.writeUTF("FD0001");
            // Records are read three at a time as ID, x, angle; passing 90 instead of 90.0 fails
            // the Double cast, and a count that is not a multiple of three runs past the array.
            for(int i = 0; i < records.length; i += 3)
            {
                out.writeUTF((String) records[i]);
                out.writeInt((Integer) records[i + 1]);
                out.writeDouble((Double) records[i + 2]);
            }
            // Writes an ID and x but no angle, so the file ends partway through a record.
            if(truncatedLastRecord)
            {
                out.writeUTF("FR000001");
                out.writeInt(7);
            }
        }
        // The second argument is the folder where FD0001.txt is looked up.
        return new OrchestratorFileHandler().readLayoutFile(layout.toString(), dir.toString());
    }

    @Test
    void opensLayoutWithItsDisplay() throws IOException
    {
        DisplayBundle bundle = open(HEADER + TECHNICIAN + ROCKET + FOUNTAIN, false,
                "FR000001", 5, 90.0, "FF000001", 19, 45.0);

        assertEquals("FD0001", bundle.getDisplay().getDisplayID());
        assertEquals("New Year", bundle.getDisplay().getDisplayName());
        assertEquals("City Lights", bundle.getDisplay().getDisplayTheme());
        assertEquals("John-Doe", bundle.getDisplay().getLeadTechnician().getFullName());
        assertEquals("123-456-7891", bundle.getDisplay().getLeadTechnician().getPhoneNumber());

        List<FireworkEntity> entities = bundle.getEntities();
        assertEquals(2, entities.size());
        assertEquals("FR000001", entities.get(0).getFirework().getFireworkID());
        assertInstanceOf(RocketFirework.class, entities.get(0).getFirework());
        assertEquals(5, entities.get(0).getXLocation());
        assertEquals(90.0, entities.get(0).getAngle());
        FountainFirework fountain = assertInstanceOf(FountainFirework.class, entities.get(1).getFirework());
        assertEquals(19, entities.get(1).getXLocation());
        assertEquals(45.0, entities.get(1).getAngle());
        // The bracketed [YELLOW|GREEN] field becomes two colours in the order written.
        assertArrayEquals(new E_COLOUR[] { E_COLOUR.YELLOW, E_COLOUR.GREEN }, fountain.getTransitionColours());
    }

    @Test
    void brokenFilesLoadNothing() throws IOException
    {
        // Must come first: every later call writes FD0001.txt into the same folder, so the file is
        // missing only here.
        assertNull(open(null, false), "missing display file");
        assertNull(open("", false), "empty display file");
        // Header ID FD01 does not match the layout's FD0001.
        assertNull(open("FD01\t[New Year]\t\"City Lights\"\n" + TECHNICIAN, false), "bad header");
        assertNull(open(HEADER, false), "no technician line");
        // The technician's name has a space where the valid line has a hyphen.
        assertNull(open(HEADER + "John Doe\t123-456-7891\n" + ROCKET, false), "bad technician line");
        // Unlike the cases above, a missing layout file still returns a bundle, but with no
        // display.
        assertNull(new OrchestratorFileHandler().readLayoutFile(dir.resolve("none.layout").toString(), dir.toString()).getDisplay(),
                "unreadable layout file");
    }

    @Test
    void badLinesAndRecordsAreSkipped() throws IOException
    {
        // The FX line is dropped from the display, FR999999 is absent from the display file, and
        // the truncated final record is discarded, so only FF000001 and FR000001 remain, in layout
        // order rather than display-file order.
        DisplayBundle bundle = open(HEADER + TECHNICIAN + "FX000009\tOdd Thing\t1.0\tRED\n" + FOUNTAIN + ROCKET, true,
                "FR999999", 1, 0.0, "FF000001", 2, 0.0, "FR000001", 3, 10.0);

        assertNull(bundle.getDisplay().getFirework("FX000009"));
        assertEquals(List.of("FF000001", "FR000001"),
                bundle.getEntities().stream().map(entity -> entity.getFirework().getFireworkID()).toList());
    }
}
