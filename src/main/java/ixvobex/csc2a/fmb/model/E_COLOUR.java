/*
 * Eight colours; the firework regexes repeat these exact names.
 */
package ixvobex.csc2a.fmb.model;

public enum E_COLOUR
{
    RED,
    GREEN,
    BLUE,
    YELLOW,
    MAGENTA,
    WHITE,
    ORANGE,
    CYAN;
}
