package ixvobex.csc2a.fmb.model;

/**
 * A firework placed on the layout: its position and angle are kept by Entity.
 */
public class FireworkEntity extends Entity
{
    private final Firework firework;

    /**
     * xLocation is a grid column; Main multiplies it by the cell size.
     */
    public FireworkEntity(int xLocation, double angle, Firework firework)
    {
        super(xLocation, angle);
        this.firework = firework;
    }

    // region Getters
    public Firework getFirework() { return firework; }
    // endregion
}
