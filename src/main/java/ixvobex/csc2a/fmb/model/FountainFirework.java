/*
 * Fountain firework: the base firework fields plus a duration and an ordered list of transition
 * colours. processLine checks a six-field tab-separated line against this class's own regex, then
 * converts the number and colour fields. It then strips the brackets from the colour list, splits
 * it on '|' and appends each colour in order. Colours are kept in an array grown by one on each
 * add. toString appends the per-colour interval and the colour list to the base summary.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FountainFirework extends Firework
{
    private E_COLOUR[] transitionColours;
    private double fountainDuration;

    /**
     * Unlike the fuse, the duration needs no decimal point, so "20" and "20.0" both pass. The list
     * must hold at least one colour and may end in a pipe, as in "[RED|]".
     */
    private static final Pattern fountainPattern;

    static
    {
        /*FOUNTAIN FIREWORK FORMAT: [ID]\t[Name]\t[Fuse Length]\tColour\t[Duration]\t[TransitionColours]
            * ID: String in the format 'FF\d{6}', Example: FF000000 -> FF999999
            * Name: String in the format [A-Z][a-z]+(\s?)+
            * Fuse-Length: String double in the format of 0\.[1-9]|\d+\.\d+
            * Colour: one of the E_COLOURS
            * Duration: double
            * TransitionColours: [Pipe separated list of E_COLOURS surrounded by square brackets]
         */

        fountainPattern = Pattern.compile(
                "FF\\d{6}" +
                        "\\t([A-Z][a-z]+(\\s?)+)+" +
                        "\\t" +
                        "(0\\.[1-9]|\\d+\\.\\d+)" +
                        "\\t" +
                        "(RED|YELLOW|ORANGE|MAGENTA|" +
                        "GREEN|WHITE|BLUE|CYAN)" +
                        "\\t\\d+(\\.\\d+)?" +
                        "\\t\\[((RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)[|]?)+\\]"
        );

        // FF123456	FountainOfFire	32.696264	RED	91.061445	[GREEN|WHITE]
    }

    public FountainFirework(String fireworkID, String fireworkName, double fuseLength, E_COLOUR colour, double fountainDuration)
    {
        super(fireworkID, fireworkName, fuseLength, colour);
        this.fountainDuration = fountainDuration;
        this.transitionColours = new E_COLOUR[0];
    }

    // region Functionality
    public void addTransitionColour(E_COLOUR colour)
    {
        // growArray adds one empty slot at the end, which this line fills, keeping the insertion
        // order.
        growArray();
        transitionColours[transitionColours.length-1] = colour;
    }

    private void growArray()
    {
        E_COLOUR[] tempArr = new E_COLOUR[transitionColours.length + 1];

        System.arraycopy(this.transitionColours, 0, tempArr, 0, transitionColours.length);

        this.transitionColours = tempArr;
    }

    private void shrinkArray()
    {
        if(this.transitionColours.length > 0)
        {
            E_COLOUR[] tempArr = new E_COLOUR[transitionColours.length - 1];

            System.arraycopy(this.transitionColours, 0, tempArr, 0, transitionColours.length - 1);

            this.transitionColours = tempArr;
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
        // The interval is duration divided by colour count: 20.0 with two colours gives 10.0. With
        // no colours, double division gives Infinity, or NaN when the duration is 0.0.
        String tempString = String.format(
                "%s\n" +
                        "*** Transitions Colours every %s seconds for a duration of %s seconds\n[",
                super.toString(), fountainDuration/transitionColours.length, fountainDuration
        );

        for(int i = 0; i < transitionColours.length; i++)
        {
            tempString += transitionColours[i];

            // Puts the separator between items, not after the last one.
            if(i != transitionColours.length-1)
                tempString += ", ";
        }

        tempString += "]";

        return tempString;
    }
    // endregion

    public static FountainFirework processLine(String line)
    {
        FountainFirework fountain = null;

        // This unqualified call resolves to this class's own static validate, not Firework's, so
        // the fountain pattern is the one checked.
        if (validate(line))
        {
            StringTokenizer tokenizer = new StringTokenizer(line, "\t");

            String fID = tokenizer.nextToken();
            String fName = tokenizer.nextToken();
            String fFuseLength = tokenizer.nextToken();
            String fColour = tokenizer.nextToken();
            String fDuration = tokenizer.nextToken();
            String fTransitionColours = tokenizer.nextToken();

            // The regex has already limited these tokens to digit forms and enum names, so
            // parseDouble and valueOf do not throw here.
            double fuseLength = Double.parseDouble(fFuseLength);
            double duration = Double.parseDouble(fDuration);
            E_COLOUR colour = E_COLOUR.valueOf(fColour);

            fTransitionColours = fTransitionColours.substring(1, fTransitionColours.length()-1);

            fountain = new FountainFirework(fID, fName, fuseLength, colour, duration);

            // StringTokenizer skips empty tokens, so "RED|" gives only RED; "YELLOW|CYAN" gives
            // YELLOW, then CYAN.
            StringTokenizer colourTokenizer = new StringTokenizer(fTransitionColours, "|");

            while(colourTokenizer.hasMoreTokens())
                fountain.addTransitionColour(E_COLOUR.valueOf(colourTokenizer.nextToken()));

            return fountain;
        }

        return fountain;
    }

    protected static boolean validate(String line)
    {
        Matcher matcher = FountainFirework.fountainPattern.matcher(line);

        if (!matcher.matches())
        {
            System.err.printf("Fountain Firework Header does not match:\n%s\n", line);
            return false;
        }

        return true;
    }

    // region Getters
    public E_COLOUR[] getTransitionColours() { return transitionColours; }
    public double getFountainDuration() { return fountainDuration; }
    // endregion

    public static void main(String[] args)
    {
        String line = "FF007600\tBouncing Betty\t1.2\tYELLOW\t20.0\t[YELLOW|CYAN]";

        // The line passes this check, and processLine runs validate a second time.
        if(FountainFirework.validate(line))
        {
            FountainFirework fountain = FountainFirework.processLine(line);
            fountain.display();
        }
    }
}
