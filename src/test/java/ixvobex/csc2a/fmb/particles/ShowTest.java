/*
 * Drives the particle classes without a window. One test steps a single FireworkParticle through
 * its fuse, climb, burst and fade. The other steps a FountainParticleSystem through time and reads
 * the canvas alpha to tell which frames drew.
 */
package ixvobex.csc2a.fmb.particles;

import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.RocketFirework;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ShowTest {
	private static final Vector GRAVITY = new Vector(0, 0.1);

	/** One frame as RocketParticleSystem drives a firework. */
	private static void frame(FireworkParticle rocket, double time) {
		rocket.applyForce(GRAVITY);
		rocket.update(time);
	}

	@Test
	void rocketLaunchesAfterItsFuseClimbsBurstsAndFades() {
		RocketFirework firework = RocketFirework.processLine("FR000001\tSky Riser\t1.5\tBLUE\t20\t5.0\tYELLOW");
		FireworkParticle rocket = new FireworkParticle(110, 480, firework);

		frame(rocket, 10.0);
		frame(rocket, 11.0);
		assertFalse(rocket.isActive());
		assertEquals(480, rocket.firework.pos.y);

		// Resumes half a second later at 60 frames a second; the 1000-frame cap makes a rocket
		// that never bursts fail instead of hang.
		double time = 11.5;
		for (int i = 0; i < 1000 && !rocket.exploded; i++) {
			frame(rocket, time += 1 / 60.0);
			assertTrue(rocket.isActive());
		}
		assertTrue(rocket.exploded);
		assertTrue(rocket.firework.pos.y < 480 - 100);
		// The burst makes 100 stars, each with the hue of BLUE, the colour field of the
		// processLine input.
		assertEquals(100, rocket.particles.size());
		double blue = Color.BLUE.getHue();
		assertTrue(rocket.particles.stream().allMatch(star -> star.hu == blue));
		assertFalse(rocket.done());

		for (int i = 0; i < 200 && !rocket.done(); i++) {
			frame(rocket, time += 1 / 60.0);
		}
		assertTrue(rocket.done());
	}

	@Test
	void fountainDrawsOnlyWithinItsFuseLength() {
		FountainParticleSystem system = new FountainParticleSystem();
		assertTrue(system.isFinished());
		system.addFirework(390, 480, FountainFirework.processLine("FF000001\tGolden Rain\t2.0\tYELLOW\t0.5\t[YELLOW|GREEN]"));
		assertFalse(system.isFinished());
		GraphicsContext gc = new Canvas(500, 500).getGraphicsContext2D();

		// Seven frames from 5.0 to 8.0; measured from 5.0, the frames up to 7.0 fall within the
		// 2.0 fuse length and should draw, while 7.5 and 8.0 should not.
		for (double time = 5.0; time <= 8.0; time += 0.5) {
			// Reset each step so that an alpha below 1 can only come from this frame's drawing.
			gc.setGlobalAlpha(1);
			system.updateAndShow(gc, time);
			// Particle.show leaves the alpha of what it drew on the context.
			assertEquals(time - 5.0 <= 2.0, gc.getGlobalAlpha() < 1, "drawn at " + time);
		}
	}
}
