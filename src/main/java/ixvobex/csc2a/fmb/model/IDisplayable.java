/*
 * Single-method contract that the shown model classes implement by printing themselves.
 */
package ixvobex.csc2a.fmb.model;

public interface IDisplayable
{
    public void display();
}
