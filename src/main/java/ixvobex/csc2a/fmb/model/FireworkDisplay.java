/*
 * Holds a named, themed display led by one PyroTechnician, with its fireworks in an ordered array.
 * processLine turns a tab-separated header line into an instance after the regex check, stripping
 * the brackets from the name and the quotes from the theme. The array is copied at exactly its new
 * size on every add or remove. getFirework looks fireworks up by ID for layout loading, and
 * getDuration reports the longest fuse. toString builds the printed report that display() writes
 * to standard output.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FireworkDisplay implements IDisplayable
{
    private String displayID;           // Format: FD\d{4}                                                          e.g FD0000 - FD9999
    private String displayName;         // Format: [Words]                                                          e.g [New Year]
    private String displayTheme;        // Format: "Words"                                                          e.g "New York City"
    private PyroTechnician leadTechnician;
    /**
     * Always exactly as long as the number of fireworks held; it starts empty.
     */
    private Firework[] fireworks;

    /**
     * For example "FD0001\t[New Year]\t\"New York City\"" matches. Name and theme allow only
     * letter words separated by single spaces, so digits are rejected.
     */
    private static final Pattern fireworkDisplayPattern;

    static
    {
        /* FIREWORK DISPLAY Regex Format
            * ID: FD[Numeric]{4}                 Example: FD0000 -> FD9999
            * Name: letter words surrounded by square brackets
            * Theme: letter words surrounded by double quotes
         */

        fireworkDisplayPattern = Pattern.compile(
                "FD\\d{4}" +                           // Example: FD0000 -> FD9999
                "\\t\\[([A-Za-z]++(\\s)?)+\\]" +
                "\\t\"([A-Za-z]++( )?)+\""
        );
    }

    /**
     * The technician here is null; toString leaves out the "Orchestrated By" section in that case.
     */
    public FireworkDisplay() { this("NoID", "NoName", "NoTheme", null); }
    public FireworkDisplay(String displayID, String displayName, String displayTheme, PyroTechnician leadTechnician)
    {
        this.displayID = displayID;
        this.displayName = displayName;
        this.displayTheme = displayTheme;
        this.leadTechnician = leadTechnician;

        this.fireworks = new Firework[0];
    }

    // region Functionality
    public void addFireWork(Firework firework)
    {
        // growArray adds one empty slot at the end, which this line fills. Each add copies the
        // whole array, so three adds copy 0, then 1, then 2 elements.
        growArray();
        this.fireworks[this.fireworks.length - 1] = firework;
    }

    /**
     * Always drops the last-added firework; on an empty display nothing changes.
     */
    public void removeFireWork()
    {
        shrinkArray();
    }

    private void growArray()
    {
        Firework[] tempArr = new Firework[this.fireworks.length + 1];

        System.arraycopy(this.fireworks, 0, tempArr, 0, this.fireworks.length);

        this.fireworks = tempArr;
    }

    private void shrinkArray()
    {
        if(this.fireworks.length > 0)
        {
            Firework[] tempArr = new Firework[this.fireworks.length - 1];

            System.arraycopy(this.fireworks, 0, tempArr, 0, this.fireworks.length - 1);

            this.fireworks = tempArr;
        }
    }
    // endregion

    // region Overrides
    @Override
    public void display()
    {
        System.out.println(toString());
    }

    @Override
    public String toString()
    {
        String tempString = "----------------------------------------\n";
        tempString += String.format("~~~~~~~~~~~~~~ %s ~~~~~~~~~~~~~~\n\t\tID: %s\n\tTheme: \"%s\"!\n",
                displayName, displayID, displayTheme);
        if(this.leadTechnician != null)
        {
            tempString += "\n- - - - - - Orchestrated By  - - - - - -\n\n(PT) ";
            tempString += leadTechnician.toString();
        }
        tempString += "\n\n- - - - - - Fireworks - - - - - -\n\n";

        // Numbering in the report starts at 0.
        int counter = 0;

        for(Firework f : this.fireworks)
        {
            tempString += String.format("(%d) %s\n\n", counter, f.toString());
            counter++;
        }

        tempString += "---------------------------------------";

        return tempString;
    }
    // endregion

    public static FireworkDisplay processLine(String line, PyroTechnician leadTechnician)
    {
        FireworkDisplay display = null;

        // On a mismatch validate has printed the line, and null is returned.
        if (validate(line))
        {
            // The regex guarantees exactly three tab-separated fields, so all three nextToken
            // calls succeed.
            StringTokenizer displayTokenizer = new StringTokenizer(line, "\t");

            String fdID = displayTokenizer.nextToken();
            String fdName = displayTokenizer.nextToken();
            String fdTheme = displayTokenizer.nextToken();

            // ex: [New Year] -> New Year
            fdName = fdName.substring(1, fdName.length()-1);
            // ex: "This is a description." -> This is a description.
            fdTheme = fdTheme.substring(1, fdTheme.length()-1);

            display = new FireworkDisplay(fdID, fdName, fdTheme, leadTechnician);
        }

        return display;
    }

    public static boolean validate(String line)
    {
        Matcher matcher = FireworkDisplay.fireworkDisplayPattern.matcher(line);

        if (!matcher.matches())
        {
            System.err.printf("Firework Display Header does not match:\n%s\n", line);
            return false;
        }

        return true;
    }

    public Firework getFirework(String fireworkID)
    {
        Firework foundFirework = null;

        // Linear scan that stops at the first match, so a later firework with a duplicate ID is
        // never returned.
        for(Firework firework : fireworks)
        {
            if(firework.getFireworkID().equals(fireworkID))
            {
                foundFirework = firework;
                break;
            }
        }

        if (foundFirework == null)
            System.err.printf("Could not find the Firework with ID '%s' in this display ('%s')", fireworkID, this.displayID);

        return foundFirework;
    }

    // region Getters
    public String getDisplayID() { return displayID; }
    public String getDisplayName() { return displayName; }
    public String getDisplayTheme() { return displayTheme; }
    public PyroTechnician getLeadTechnician() { return leadTechnician; }
    // endregion

    // region Setters
    public void setDisplayID(String displayID) { this.displayID = displayID; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setDisplayTheme(String displayTheme) { this.displayTheme = displayTheme; }
    public void setLeadTechnician(PyroTechnician leadTechnician) { this.leadTechnician = leadTechnician; }
    // endregion

    // The longest fuse length among the fireworks
    public double getDuration()
    {
        // Empty displays give 0.0; fuse lengths 2.5, 1.2 and 3.0 give 3.0.
        if (this.fireworks.length <= 0)
            return 0.0;

        double max = this.fireworks[0].getFuseLength();

        for(int i = 1; i < this.fireworks.length; i++)
            if(max < this.fireworks[i].getFuseLength())
                max = this.fireworks[i].getFuseLength();

        return max;
    }

    // <><<><><<><><>>< MAIN ><><><><><><><><><>
    private static void main(String[] args)
    {
        // Sample display that adds the same fountain instance twice, so both entries share one
        // object.
        FireworkDisplay fd = new FireworkDisplay(
                "1", "Ode To Joy", "New Years Eve",
                new PyroTechnician("John", "Doe", "000 555 0101")
        );

        FountainFirework fountain = new FountainFirework("1", "Bomber", 2.5, E_COLOUR.BLUE, 10.0);
        fountain.addTransitionColour(E_COLOUR.CYAN);
        fountain.addTransitionColour(E_COLOUR.GREEN);
        fd.addFireWork(fountain);
        fd.addFireWork(fountain);
        fd.display();
    }
}
