/*
 * Declares the accepting side of a visitor pairing, taking an AbstractVisitor.
 */
package ixvobex.csc2a.fmb.pattern;

public interface AbstractVisitable {
    public void accept(AbstractVisitor abstractVisitor);
}
