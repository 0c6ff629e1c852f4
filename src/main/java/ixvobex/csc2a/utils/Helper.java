/*
 * Maps an E_COLOUR value to a JavaFX Color; EntityVisitor uses it to set the fill before drawing a
 * firework.
 */
package ixvobex.csc2a.utils;

import ixvobex.csc2a.fmb.model.E_COLOUR;

import javafx.scene.paint.Color;

public class Helper {

    public static Color getColorFromAttribute(E_COLOUR colour) {
        Color c = Color.BLACK;
        // A null colour makes this switch throw NullPointerException.
        switch (colour) {
            case RED -> c = Color.RED;
            case GREEN -> c = Color.GREEN;
            case BLUE -> c = Color.BLUE;
            case YELLOW -> c = Color.YELLOW;
            case MAGENTA -> c = Color.MAGENTA;
            case WHITE -> c = Color.WHITE;
            case ORANGE -> c = Color.ORANGE;
            case CYAN -> c = Color.CYAN;
            // Unlisted constants become white, so the BLACK start value is never returned.
            default -> c = Color.WHITE;
        }
        return c;
    }

}
