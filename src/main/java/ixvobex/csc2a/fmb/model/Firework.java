/*
 * Abstract base for firework types, holding ID, name, fuse length and colour. It also holds a
 * regex for the four-field tab-separated firework line. Subclasses add their own fields and
 * declare their own static validate with a stricter pattern, which hides this one. toString gives
 * the one-line summary that subclasses extend.
 */
package ixvobex.csc2a.fmb.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Firework implements IDisplayable
{
    private String fireworkID;
    private String fireworkName;
    private double fuseLength;
    private E_COLOUR colour;

    /**
     * Used with matches(), so the whole line must fit. "FW000123\tSky Burst\t2.5\tRED" matches,
     * and fuse "0.5" fits the first alternative while "12.25" fits the second. A fuse written as
     * "5", with no decimal point, fails.
     */
    private static final Pattern fireworkPattern;

    static
    {
        /* FIREWORK FORMAT: [ID]\t[Name]\t[Fuse Length]\tColour
            * ID: String in the format 'FW\d{6}', Example: FW000000 -> FW999999
            * Name: String in the format [A-Z][a-z]+(\s?)+
            * Fuse-Length: String double in the format of 0\.[1-9]|\d+\.\d+
            * Colour: one of the E_COLOURS
         */

        fireworkPattern = Pattern.compile("FW\\d{6}\\t([A-Z][a-z]+(\\s?)+)+" +
                "\\t" +
                "(0\\.[1-9]|\\d+\\.\\d+)" +
                "\\t" +
                "(RED|YELLOW|ORANGE|MAGENTA|" +
                "GREEN|WHITE|BLUE|CYAN)");
    }

    /**
     * Placeholder values for a firework built without data.
     */
    public Firework() { this("NoID", "NoName", 0.0, E_COLOUR.BLUE); }
    public Firework(String fireworkID, String fireworkName, double fuseLength, E_COLOUR colour)
    {
        this.fireworkID = fireworkID;
        this.fireworkName = fireworkName;
        this.fuseLength = fuseLength;
        this.colour = colour;
    }

    // region Getters
    public String getFireworkID() { return fireworkID; }
    public String getFireworkName() { return fireworkName; }
    public double getFuseLength() { return fuseLength; }
    public E_COLOUR getColour() { return colour; }
    // endregion

    // region Setters
    public void setFireworkID(String fireworkID) { this.fireworkID = fireworkID; }
    public void setFireworkName(String fireworkName) { this.fireworkName = fireworkName; }
    public void setFuseLength(double fuseLength) { this.fuseLength = fuseLength; }
    public void setColour(E_COLOUR colour) { this.colour = colour; }
    // endregion

    // region Overrides
    @Override
    public String toString()
    {
        return String.format("> ID: %s - %s [%s] %s seconds delay",
                fireworkID, fireworkName, colour, fuseLength );
    }
    // endregion

    protected static boolean validate(String line)
    {
        Matcher matcher = Firework.fireworkPattern.matcher(line);

        if (!matcher.matches())
        {
            System.err.printf("Firework Header does not match:\n%s\n", line);
            return false;
        }

        return true;
    }
}
