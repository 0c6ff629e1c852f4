package ixvobex.csc2a.fmb.particles;

import ixvobex.csc2a.fmb.model.RocketFirework;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.canvas.GraphicsContext;

/**
 * Holds rockets under one downward gravity of 0.1, steps each one per frame and drops it once its
 * burst has faded; only rockets whose delay has passed are drawn.
 */
public class RocketParticleSystem {
	private List<FireworkParticle> fireworks;
	private Vector gravity;

	public RocketParticleSystem() {
		this.fireworks = new ArrayList<>();
		this.gravity = new Vector(0, 0.1);
	}

	public void addFirework(int xLocation, int yLocation, RocketFirework rocket) {
		this.fireworks.add(new FireworkParticle(xLocation, yLocation, rocket));
	}

	public void updateAndShow(GraphicsContext gc, double currentTime) {
		// Iterates backwards so removing a finished rocket doesn't skip the next one.
		for (int i = fireworks.size() - 1; i >= 0; i--) {
			FireworkParticle fw = fireworks.get(i);
			// Force comes before update because each particle clears its acceleration during
			// update.
			fw.applyForce(gravity);
			fw.update(currentTime);
			if (fw.done()) {
				fireworks.remove(i);
			}
			show(gc);
		}
	}

	public void show(GraphicsContext gc) {
		for (FireworkParticle fw : fireworks) {
			if (fw.isActive()) {
				fw.show(gc);
			}
		}
	}

	public boolean isFinished() {
		return fireworks.isEmpty();
	}
}
