package ixvobex.csc2a.fmb.pattern;

import ixvobex.csc2a.fmb.model.Entity;
import ixvobex.csc2a.fmb.model.Firework;
import ixvobex.csc2a.fmb.model.FireworkEntity;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.RocketFirework;
import ixvobex.csc2a.utils.Helper;

import javafx.scene.canvas.GraphicsContext;

/**
 * The visitor implementation
 */
public class EntityVisitor implements AbstractVisitor {

    //our graphicsContext that will allow us to draw to the canvas
    GraphicsContext gc = null;
    /**
     * SIZE is the canvas size in pixels and CELL_SIZE the pixel size of one grid unit.
     */
    private final int SIZE, CELL_SIZE;

    /**
     * Instantiate a new EntityVisitor
     *
     * @param size     (int) - the width and height of the canvas
     * @param cellSize (int) - the size of 1 unit of the game
     */
    public EntityVisitor(int size, int cellSize) {
        // Neither value is checked; a zero CELL_SIZE makes every shape zero-sized.
        SIZE = size;
        CELL_SIZE = cellSize;
    }

    /**
     * Set the graphiccontext that will be used to do the drawing
     *
     * @param gc graphiccontext object
     */
    public void setGraphicsContext(GraphicsContext gc) {
        this.gc = gc;
    }

    /**
     * Visit all the entities, currently only supporting fireworks
     *
     * @param entity (Entity) - th entity that needs to be visited
     */
    @Override
    public void visit(Entity entity) {
        // Non-firework entities are skipped and nothing is drawn; gc must already be set through
        // setGraphicsContext or this throws.
        if (entity instanceof FireworkEntity fireWorkEntity) {
            Firework firework = fireWorkEntity.getFirework();
            //ok we have a fireWorkEntity Object here

            //set the colour of the firework element

            gc.setFill(Helper.getColorFromAttribute(firework.getColour()));

            //lets get our "real world" coordinate
            int xLocation = fireWorkEntity.getXLocation() * CELL_SIZE;
            // Every firework sits on the bottom row: with SIZE 500 and CELL_SIZE 20 the top edge
            // is at y 480, whatever its stored y position.
            int yLocation = SIZE - CELL_SIZE;
            //lets check if we have a fountain or rocket firework
            if (firework instanceof FountainFirework) {
                //we have a fountain firework
                //let draw a nice round round object
                gc.fillOval(xLocation, yLocation, CELL_SIZE, CELL_SIZE);
            } else if (firework instanceof RocketFirework) {
                //we have a rocket
                //lets save our previous graphics context, so we don't mess it up
                gc.save();
                //lets find the center of our rocket object
                int translationAmount = (CELL_SIZE / 2);
                //lets move to the center of our firework
                gc.translate(xLocation + translationAmount, yLocation + translationAmount);
                //get rotation angle
                double adjustedAngle = 450 - fireWorkEntity.getAngle();
                // Converts a compass-style angle to canvas rotation; for example angle 0 gives 450
                // % 360 = 90, and angle 90 gives 0.
                adjustedAngle %= 360;
                //rotate it
                gc.rotate(adjustedAngle);
                //draw the igniter bit
                gc.fillRect(-translationAmount, -(translationAmount + CELL_SIZE), CELL_SIZE, CELL_SIZE * 2);

                //we have added our rocket, now restore our graphics context
                gc.restore();
            }
        }
    }
}
