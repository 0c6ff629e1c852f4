/*
 * Writes a display text file and a one-record binary layout into a temp folder, then opens the
 * layout through Main on the JavaFX thread. It draws one frame and checks that the canvas is green
 * where the fountain stands. The CompletableFuture carries the colour, or any failure, back to the
 * test thread.
 */
package ixvobex.csc2a;

import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Needs a display: the README's test command gives it a virtual one.
 */
class MainTest
{
    @Test
    void openingALayoutDrawsItsFireworks(@TempDir Path dir) throws Exception
    {
        Files.writeString(dir.resolve("FD0001.txt"), "FD0001\t[New Year]\t\"City Lights\"\n"
                + "John-Doe\t123-456-7891\nFF000001\tGolden Rain\t8.0\tGREEN\t2.0\t[YELLOW]\n");
        Path layout = dir.resolve("FD0001.layout");
        try(DataOutputStream out = new DataOutputStream(Files.newOutputStream(layout)))
        {
            out.writeUTF("FD0001");
            out.writeUTF("FF000001");
            // The record is ID, then x location 3, then angle 90, the same order
            // OrchestratorFileHandlerTest writes.
            out.writeInt(3);
            out.writeDouble(90);
        }

        CompletableFuture<Color> pixel = new CompletableFuture<>();
        // Platform.startup starts the toolkit and runs this on the FX thread; it throws if the
        // toolkit is already running in this JVM.
        Platform.startup(() ->
        {
            try
            {
                Main main = new Main();
                main.start(new Stage());
                main.openLayout(layout.toFile());
                main.drawFrame(System.nanoTime());
                // The centre of cell 3 on the bottom row, where the fountain is drawn.
                pixel.complete(main.canvas.snapshot(null, null).getPixelReader().getColor(3 * 20 + 10, 490));
            }
            catch(Throwable failure)
            {
                pixel.completeExceptionally(failure);
            }
        });
        // GREEN is the colour field of the FF000001 line in the display file; the 30-second wait
        // keeps a stuck FX thread from hanging the test.
        assertEquals(Color.GREEN, pixel.get(30, TimeUnit.SECONDS));
    }
}
