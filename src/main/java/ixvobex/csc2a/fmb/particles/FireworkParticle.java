/*
 * Launches one rocket particle after a delay, lets gravity slow its climb, then bursts it into 100
 * star particles that fade and go back to a pool shared by every instance. Each frame needs
 * applyForce, update(currentTime) and show. The first update fixes the start time, and nothing
 * moves or takes force until the delay has passed.
 */
package ixvobex.csc2a.fmb.particles;

import ixvobex.csc2a.fmb.model.RocketFirework;
import ixvobex.csc2a.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.canvas.GraphicsContext;

public class FireworkParticle {
	private static final ParticlePool particlePool = new ParticlePool();

	Particle firework;
	List<Particle> particles;
	boolean exploded;
	double hu;

	private double startTime;
	private boolean isActive; // Flag to track if the firework is active
	private double launchDelay; // Time to wait before launching the firework

	public FireworkParticle() {
		this.particles = new ArrayList<>();
		this.exploded = false;
		this.startTime = -1; // Initialize to an invalid value
		this.isActive = false; // Initially not active
		this.hu = Math.random() * 255;

		this.firework = particlePool.getParticle(Math.random() * 800, 600, hu, true);

	}

	public FireworkParticle(int xLocation, int yLocation, RocketFirework rocket) {
		this.particles = new ArrayList<>();
		this.exploded = false;
		this.startTime = -1; // Initialize to an invalid value
		this.isActive = false; // Initially not active
		this.hu = Helper.getColorFromAttribute(rocket.getColour()).getHue();

		this.firework = particlePool.getParticle(xLocation, yLocation, hu, true);
		// Fuse length becomes the wait, in the same units as the times passed to update.
		this.launchDelay = rocket.getFuseLength();
	}

	public void explode() {
		for (int i = 0; i < 100; i++) {
			particles.add(particlePool.getParticle(firework.pos.x, firework.pos.y, hu, false));
		}
	}

	public void update(double currentTime) {
		if (startTime < 0) {
			startTime = currentTime;
		}

		isActive = (currentTime - startTime) >= launchDelay;

		if (!isActive) {return;}  // Skip if not active

		if (exploded) {
			// Walks backwards so removing a star doesn't skip the next one.
			for (int i = particles.size() - 1; i >= 0; i--) {
				Particle p = particles.get(i);
				p.update();
				if (p.done()) {
					particlePool.returnParticle(p);
					particles.remove(i);
				}
			}
		} else {
			firework.update();
			// Canvas y grows downward, so the rocket climbs with negative vel.y and bursts once
			// gravity brings it to zero or above. For example, starting from -10 with 0.1 added
			// per frame, it bursts after about 100 updates.
			if (firework.vel.y >= 0) {
				exploded = true;
				explode();
			}
		}
	}

	public void applyForce(Vector force) {
		if (!isActive) {return;}  // Skip if not active

		if (!exploded) {
			firework.applyForce(force);
		}
		for (Particle p : particles) {
			p.applyForce(force);
		}
	}

	public void show(GraphicsContext gc) {

		if (!exploded) {
			firework.show(gc);
		}

		for (Particle p : particles) {
			p.show(gc);
		}
	}

	public boolean done() {
		if (exploded && particles.isEmpty()) {
			return true;
		}
		return false;
	}

	public boolean isActive() {
		return isActive;
	}
}
