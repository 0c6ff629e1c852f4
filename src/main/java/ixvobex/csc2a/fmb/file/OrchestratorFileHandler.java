/*
 * Reads a binary layout file: a display ID, then repeated records of firework ID, x position and
 * angle. The ID picks the text file <root>/<ID>.txt, which DisplayFileHandler loads. Each record
 * whose ID names a firework in that display becomes a FireworkEntity at that position and angle.
 * The display and the entities are returned together, the entities in file order.
 */
package ixvobex.csc2a.fmb.file;

import ixvobex.csc2a.fmb.model.DisplayBundle;
import ixvobex.csc2a.fmb.model.Firework;
import ixvobex.csc2a.fmb.model.FireworkDisplay;
import ixvobex.csc2a.fmb.model.FireworkEntity;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class OrchestratorFileHandler
{
    public DisplayBundle readLayoutFile(String fileName, String displayRootPath)
    {
        ArrayList<FireworkEntity> fireworkEntities = new ArrayList<>();
        FireworkDisplay display = null;

        try(
            FileInputStream fis = new FileInputStream(fileName);
            BufferedInputStream bis = new BufferedInputStream(fis);
            DataInputStream dis = new DataInputStream(bis);
        )
        {
            String displayID = dis.readUTF();
            // For example, root "data" and ID "FD0001" give "data/FD0001.txt".
            String displayTextFile = String.format("%s/%s.txt", displayRootPath, displayID);
            display = DisplayFileHandler.readDisplay(displayTextFile);

            // If the FireworkDisplay is not valid there is nothing to lay out
            if(display == null)
            {
                System.err.printf("Cannot proceed. The FireworkDisplay is not Valid: %s", displayTextFile);
                return null;
            }

            // Each record is readUTF (two-byte length, then modified UTF-8), a four-byte int and
            // an eight-byte double. A cut-off last record throws EOFException, which the
            // IOException handler catches.
            while(dis.available() > 0)
            {
                String fireworkID = dis.readUTF();
                int xLocation = dis.readInt();
                double angle = dis.readDouble();

                // getFirework prints a message for an unknown ID, and that record is skipped.
                Firework firework = display.getFirework(fireworkID);
                if (firework != null)
                    fireworkEntities.add(new FireworkEntity(xLocation, angle, firework));
            }
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            // Entities read before the error are still returned in the bundle.
            e.printStackTrace();
        }

        return new DisplayBundle(display, fireworkEntities);
    }
}
