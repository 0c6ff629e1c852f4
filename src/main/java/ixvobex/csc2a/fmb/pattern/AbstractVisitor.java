/*
 * Declares a visitor with one visit method over Entity; EntityVisitor checks the entity's runtime
 * type.
 */
package ixvobex.csc2a.fmb.pattern;

import ixvobex.csc2a.fmb.model.Entity;

public interface AbstractVisitor {
    public void visit(Entity entity);
}
