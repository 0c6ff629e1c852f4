/*
 * Abstract positioned object with a final x location and angle. It takes part in visitor dispatch
 * by passing itself to an AbstractVisitor.
 */
package ixvobex.csc2a.fmb.model;

import ixvobex.csc2a.fmb.pattern.AbstractVisitable;
import ixvobex.csc2a.fmb.pattern.AbstractVisitor;

public abstract class Entity implements AbstractVisitable
{
    private final int xLocation;
    private final double angle;

    public Entity(int xLocation, double angle)
    {
        this.xLocation = xLocation;
        this.angle = angle;
    }

    // Getters
    public int getXLocation() { return xLocation; }
    public double getAngle() { return angle; }

    // Overrides
    @Override
    public String toString()
    {
        return String.format("X-Location: %s\nAngle: %s\n", xLocation, angle);
    }

    @Override
    public void accept(AbstractVisitor visitor)
    {
        // this has static type Entity, so the visitor's Entity overload is chosen even for
        // subclasses that do not override accept.
        visitor.visit(this);
    }
}
