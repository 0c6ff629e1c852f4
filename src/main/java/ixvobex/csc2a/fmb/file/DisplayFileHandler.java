/*
 * Reads a tab-separated text file into a FireworkDisplay. The first line is the display header,
 * the second the lead technician, and each later line one firework, tried first as a fountain and
 * then as a rocket. Any failure before the display is built prints to standard error and returns
 * null. A firework line that neither type accepts is reported and skipped, so a returned display
 * may hold no fireworks. The header is checked first but built only after the technician line
 * parses, because the display constructor needs the technician.
 */
package ixvobex.csc2a.fmb.file;

import ixvobex.csc2a.fmb.model.Firework;
import ixvobex.csc2a.fmb.model.FireworkDisplay;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.PyroTechnician;
import ixvobex.csc2a.fmb.model.RocketFirework;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class DisplayFileHandler
{
    public static FireworkDisplay readDisplay(String filePath)
    {
        FireworkDisplay display = null;

        File displayFile = new File(filePath);

        // A missing path returns null here, before any Scanner is opened.
        if(!displayFile.exists())
        {
            System.err.printf("Error: the provided file is not valid: %s\r\n", filePath);
            return display;
        }

        try( Scanner scanner = new Scanner(displayFile); )
        {
            // False for an empty file and for one holding only whitespace.
            if(!scanner.hasNext())
            {
                System.err.printf("Error: the provided file is empty: %s", filePath);
                return display;
            }

            String fireworkDisplayInfo = scanner.nextLine();

            if(!FireworkDisplay.validate(fireworkDisplayInfo))
            {
                System.err.printf("Error: the provided file does not have the correct information to create a Display: %s", filePath);
                return display;
            }

            if(!scanner.hasNextLine())
            {
                System.err.printf("Error: the provided file only has information for a Display. You cannot create a Display without a PyroTechnician: %s", filePath);
                return display;
            }

            String pyroTechnicianInfo = scanner.nextLine();
            PyroTechnician leadTechnician = null;

            // processLine returns null when the line fails the technician pattern; its validate
            // has already printed the mismatch.
            if((leadTechnician = PyroTechnician.processLine(pyroTechnicianInfo)) == null)
                return display;

            // The header already passed validate above, so processLine yields a non-null display
            // here.
            display = FireworkDisplay.processLine(fireworkDisplayInfo, leadTechnician);

            while(scanner.hasNextLine())
            {
                String fireworkLine = scanner.nextLine();
                Firework firework = null;

                // Fountain parsing runs first and its validate prints a mismatch for every
                // non-fountain line, so valid rocket lines still leave a fountain message on
                // standard error.
                if((firework = FountainFirework.processLine(fireworkLine)) != null)
                    display.addFireWork(firework);
                else if((firework = RocketFirework.processLine(fireworkLine)) != null)
                    display.addFireWork(firework);
                else
                    System.err.printf("%s is not a Rocket or Fountain Firework", fireworkLine);
            }
        }
        catch(FileNotFoundException fileNotFound)
        {
            // Scanner throws this when the path exists but cannot be opened for reading, such as a
            // directory.
            System.err.printf("Error: the provided file does not exist: %s", filePath);
            return display;
        }

        return display;
    }
}
