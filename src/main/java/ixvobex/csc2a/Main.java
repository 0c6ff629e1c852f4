/*
 * Runs a JavaFX window whose File menu opens a layout through OrchestratorFileHandler, then
 * animates it on a square canvas. openLayout builds new rocket and fountain particle systems from
 * the loaded entities and records when the layout was opened. It sets the bundle last, and
 * drawFrame treats a non-null bundle as the sign that both systems exist. An AnimationTimer calls
 * drawFrame every frame. Each frame clears the canvas, has the shared EntityVisitor draw every
 * entity, then advances both particle systems by the seconds since opening.
 */
package ixvobex.csc2a;

import ixvobex.csc2a.fmb.file.OrchestratorFileHandler;
import ixvobex.csc2a.fmb.model.DisplayBundle;
import ixvobex.csc2a.fmb.model.FireworkEntity;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.RocketFirework;
import ixvobex.csc2a.fmb.particles.FountainParticleSystem;
import ixvobex.csc2a.fmb.particles.RocketParticleSystem;
import ixvobex.csc2a.fmb.pattern.EntityVisitor;

import java.io.File;

import javafx.animation.AnimationTimer;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Opens a layout file, draws its fireworks and plays the show.
 */
public class Main extends Application
{
    /**
     * 500 pixels split into 20-pixel cells gives 25 cells across and down.
     */
    private static final int SIZE = 500, CELL_SIZE = 20;

    /**
     * Package-private; MainTest reads it to take a snapshot of the drawn pixels.
     */
    final Canvas canvas = new Canvas(SIZE, SIZE);
    private final EntityVisitor visitor = new EntityVisitor(SIZE, CELL_SIZE);
    private DisplayBundle bundle;
    private RocketParticleSystem rockets;
    private FountainParticleSystem fountains;
    private long openedAt;

    public static void main(String[] args)
    {
        launch(args);
    }

    @Override
    public void start(Stage stage)
    {
        visitor.setGraphicsContext(canvas.getGraphicsContext2D());

        MenuItem openItem = new MenuItem("Open…");
        openItem.setOnAction(event ->
        {
            File layoutFile = new FileChooser().showOpenDialog(stage);
            if(layoutFile != null)
                openLayout(layoutFile);
        });
        Menu fileMenu = new Menu("File");
        fileMenu.getItems().add(openItem);

        stage.setTitle("Firework Display");
        stage.setScene(new Scene(new VBox(new MenuBar(fileMenu), canvas)));
        stage.show();

        // Starts before any layout is open; until then each frame only paints the canvas black.
        new AnimationTimer()
        {
            @Override
            public void handle(long now) { drawFrame(now); }
        }.start();
    }

    void openLayout(File layoutFile)
    {
        // The display text file <ID>.txt is looked up in the layout file's folder.
        DisplayBundle loaded = new OrchestratorFileHandler().readLayoutFile(layoutFile.getPath(), layoutFile.getParent());
        // The tests show readLayoutFile returning null, or a bundle with no display when the
        // layout cannot be read; either way the layout shown before stays on screen.
        if(loaded == null || loaded.getDisplay() == null)
            return;

        loaded.getDisplay().display();
        rockets = new RocketParticleSystem();
        fountains = new FountainParticleSystem();

        // Only rockets and fountains get particles; an entity holding any other firework is still
        // drawn by the visitor but never animated.
        for(FireworkEntity entity : loaded.getEntities())
        {
            // The centre of the top edge of the cell where EntityVisitor draws the firework.
            int xLocation = entity.getXLocation() * CELL_SIZE + CELL_SIZE / 2;
            if(entity.getFirework() instanceof RocketFirework rocket)
                rockets.addFirework(xLocation, SIZE - CELL_SIZE, rocket);
            else if(entity.getFirework() instanceof FountainFirework fountain)
                fountains.addFirework(xLocation, SIZE - CELL_SIZE, fountain);
        }

        // Assigned after both particle systems are built so drawFrame never reaches them while
        // they are null.
        bundle = loaded;
        openedAt = System.nanoTime();
    }

    void drawFrame(long now)
    {
        GraphicsContext gc = canvas.getGraphicsContext2D();
        // Particle.show leaves its alpha on the context.
        gc.setGlobalAlpha(1);
        gc.setFill(Color.BLACK);
        gc.fillRect(0, 0, SIZE, SIZE);

        if(bundle == null)
            return;

        for(FireworkEntity entity : bundle.getEntities())
            entity.accept(visitor);

        // Converts the nanosecond gap to seconds, so a frame 2.5e9 ns after opening passes 2.5.
        double seconds = (now - openedAt) / 1e9;
        rockets.updateAndShow(gc, seconds);
        fountains.updateAndShow(gc, seconds);
    }
}
