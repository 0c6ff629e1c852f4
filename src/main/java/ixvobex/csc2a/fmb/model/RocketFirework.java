package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a rocket firework that can launch and explode into stars.
 */
public class RocketFirework extends Firework {

	/**
	 * Trail colour, star count and star radius are kept on top of the base firework fields.
	 */
	private E_COLOUR blackPowderColour;
	private int starCount;
	private double starRadius;

	/**
	 * Regular Expression Pattern
	 * "FR\\d{6}" - firework code must always be "FR" code always 6 digits
	 * "\\t([A-Z][a-z]+(\\s?)+)+" - firework name format  (E.g. Flutter Bees <-- must start with capitol letter and follow with words of capitol starts.  Also, can't be left blank)
	 * "\\t(0\\.[1-9]|\\d+\\.\\d+)" - fuse length format (a decimal number, e.g. 0.1 or 0.177)
	 * "\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)" - Colour expected to match these constrains
	 * "\\t[1-9]\\d*" - Star Count must start with integer greater than 0, and can have any number of integers following
	 * "\\t\\d+\\.\\d+" - Star radius format (digits, a decimal point, then digits)
	 * "(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)" - Same as before
	 */
	private static final Pattern rocketPattern = Pattern.compile("FR\\d{6}\\t([A-Z][a-z]+(\\s?)+)+\\t(0\\.[1-9]|\\d+\\.\\d+)\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)"
			+ "\\t[1-9]\\d*\\t\\d+\\.\\d+"
			+ "\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)");

	/**
	 * Constructor: Creates a rocket firework with its properties.
	 *
	 * @param fireworkID        The ID of the firework.
	 * @param fireworkName      The name of the firework.
	 * @param fuseLength        The length of the fuse in seconds.
	 * @param colour            The colour of the firework.
	 * @param starCount         The number of stars the firework explodes into.
	 * @param starRadius        The radius of the star burst explosion.
	 * @param blackPowderColour The colour of the rocket's trail.
	 */
	public RocketFirework(String fireworkID, String fireworkName, double fuseLength, E_COLOUR colour, int starCount, double starRadius, E_COLOUR blackPowderColour) {
		super(fireworkID, fireworkName, fuseLength, colour);
		this.blackPowderColour = blackPowderColour;
		this.starCount = starCount;
		this.starRadius = starRadius;
	}

	/**
	 * Processes a tab-separated line of data to create a RocketFirework object.
	 *
	 * @param line A single line of data from the file.
	 * @return A RocketFirework object if the validation is successful, null otherwise.
	 */
	public static RocketFirework processLine(String line) {
		RocketFirework rocket = null;
		// Tokenising starts only after the whole line matched, so the seven nextToken calls always
		// find a token. A line that fails gives null.
		if (validate(line)) {
			StringTokenizer tokenizer = new StringTokenizer(line, "\t");                    //Separate data by tab

			//Tokenise all firework properties
			String fID = tokenizer.nextToken();
			// The name may hold spaces but never a tab, so it stays one token.
			String fName = tokenizer.nextToken();
			String fFuseLength = tokenizer.nextToken();
			String fColour = tokenizer.nextToken();
			String fStarCount = tokenizer.nextToken();
			String fStarRadius = tokenizer.nextToken();
			String fBPColour = tokenizer.nextToken();

			//Parse and assign strings to appropriate types for constructor
			double fuseLength = Double.parseDouble(fFuseLength);
			// The pattern makes this at least 1. A digit run beyond int range still passes the
			// pattern and makes parseInt throw NumberFormatException.
			int starCount = Integer.parseInt(fStarCount);
			double starRadius = Double.parseDouble(fStarRadius);

			// Colour text is used as an enum constant name, so the pattern's colour list and
			// E_COLOUR must stay in step or valueOf throws IllegalArgumentException.
			E_COLOUR colour = E_COLOUR.valueOf(fColour);
			E_COLOUR bpColour = E_COLOUR.valueOf(fBPColour);

			rocket = new RocketFirework(fID, fName, fuseLength, colour, starCount, starRadius, bpColour);
		}

		return rocket;
	}

	/**
	 * Validates if the input string line follows the pattern of a RocketFirework entry.
	 * This method uses a pre-compiled Pattern to check if the line matches the expected format;
	 * if it does not a message will be displayed and return false. Otherwise, return true.
	 *
	 * @param line The input string to validate.
	 * @return True if the line matches the RocketFirework pattern, otherwise false.
	 */
	protected static boolean validate(String line) {
		Matcher matcher = rocketPattern.matcher(line);       //Searches for the pattern in the line using regular expressions
		// matches() needs the whole line to fit the pattern, so any extra field or trailing
		// whitespace makes the line fail.
		if (!matcher.matches()) {
			System.err.printf("Rocket Firework Header does not match:\n%s\n", line);
			return false;
		}

		return true;
	}


	@Override
	public String toString() {
		return String.format("%s\n*** The rocket will have a %s trail colour and %s Stars will explode with a radius of %s meters\n",
				super.toString(), this.blackPowderColour, this.starCount, this.starRadius);
	}

	@Override
	public void display() {
		System.out.print(toString());
	}

	public E_COLOUR getBlackPowderColour() {
		return blackPowderColour;
	}

	public int getStarCount() {
		return starCount;
	}

	public double getStarRadius() {
		return starRadius;
	}

	public static void main(String[] args) {
		String line = "FR007609\tBouncing Betty\t0.177\tYELLOW\t20\t5.0\tRED";

		if (validate(line)) {
			RocketFirework rocket = processLine(line);
			rocket.display();
		}
	}
}
