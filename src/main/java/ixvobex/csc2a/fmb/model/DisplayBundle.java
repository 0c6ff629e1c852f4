/*
 * Pairs a FireworkDisplay with the FireworkEntity list laid out for it; both references are stored
 * as given and returned unchanged.
 */
package ixvobex.csc2a.fmb.model;

import java.util.ArrayList;

public class DisplayBundle
{
    private FireworkDisplay display;
    private ArrayList<FireworkEntity> entities;

    public DisplayBundle(FireworkDisplay display, ArrayList<FireworkEntity> entities)
    {
        this.display = display;
        this.entities = entities;
    }

    public FireworkDisplay getDisplay() { return display; }
    public ArrayList<FireworkEntity> getEntities() { return entities; }
}
