/*
 * Lead technician holding a hyphen-joined full name and a phone number. processLine checks a
 * "First-Last<TAB>NNN-NNN-NNNN" line, splits it on the tab and then on the hyphen, and passes the
 * parts to the constructor, which joins them again. The constructors do no checking; only
 * processLine applies the pattern. display prints toString with no line break.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PyroTechnician implements IDisplayable
{
    private String fullName;               // Format: First-Last                e.g John-Doe
    private String phoneNumber;         // Format: [1-9]\d{2}-\d{3}-\d{3}[1-9]

    private static final Pattern pyroTechnicianPattern;

    static
    {
        /* PYRO-TECHNICIAN Regex Format
            * Name: [A-Z][a-z]+\-[A-Z][a-z]+
            * Phone Number: [1-9]\d{2}\-\d{3}\-\d{3}[1-9]
         */

        pyroTechnicianPattern = Pattern.compile(
                "[A-Z][a-z]+\\-[A-Z][a-z]+" +           // Example: John-Doe
                "\\t[1-9]\\d{2}\\-\\d{3}\\-\\d{3}[1-9]"    // Example: 123-456-7891
        );
    }

    public PyroTechnician()
    {
        this("NoFirstName", "NoLastName", "NoPhoneNumber");
    }

    public PyroTechnician(String firstName, String lastName, String phoneNumber)
    {
        // Kept as one string, so getFullName returns "John-Doe" rather than separate parts.
        this.fullName = formatFullName(firstName, lastName);
        this.phoneNumber = phoneNumber;
    }

    // region Functionality
    private static String formatFullName(String firstName, String lastName)
    {
        return String.format("%s-%s", firstName, lastName);
    }

    // endregion

    // region Getters
    public String getPhoneNumber() { return this.phoneNumber; }
    public String getFullName() { return this.fullName; }
    // endregion

    // region Setters
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    // endregion

    @Override
    public void display()
    {
        // print, not println, so no line break follows.
        System.out.print(toString());
    }

    // region Overrides

    @Override
    public String toString()
    {
        return String.format("%s (%s)", fullName, phoneNumber);
    }


    // endregion

    public static PyroTechnician processLine(String line)
    {
        PyroTechnician leadTechnician = null;

        if (validate(line))
        {
            StringTokenizer pyroTokenizer = new StringTokenizer(line, "\t");

            // Split the line into name and phone number
            String ptFullName = pyroTokenizer.nextToken();
            String ptPhoneNumber = pyroTokenizer.nextToken();

            // Break up the Full name
            StringTokenizer nameTokenizer = new StringTokenizer(ptFullName, "-");
            // The pattern allows exactly one hyphen in the name, so these two tokens are first and
            // last name.
            String firstName = nameTokenizer.nextToken();
            String lastName = nameTokenizer.nextToken();

            leadTechnician = new PyroTechnician(firstName, lastName, ptPhoneNumber);
        }

        return leadTechnician;
    }
    public static boolean validate(String line)
    {
        Matcher matcher = PyroTechnician.pyroTechnicianPattern.matcher(line);

        if (!matcher.matches())
        {
            System.err.printf("PyroTechnician Header does not match:\n%s\n", line);
            return false;
        }

        return true;
    }

    // <><<><><<><><>>< MAIN ><><><><><><><><><>
    public static void main(String[] args)
    {
        // Accepted although the phone does not fit the pattern, since only processLine checks it.
        PyroTechnician pt = new PyroTechnician("John", "Doe", "000 555 0102");
        pt.display();
    }

}
