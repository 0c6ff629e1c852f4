/*
 * Sprays batches of upward particles from a fixed origin, cycling their hue through a list, for a
 * window of delay after the first emit call. Once that window closes, emission and drawing stop
 * for good. Particles come from a pool shared by all fountains and return to it in update once
 * spent.
 */
package ixvobex.csc2a.fmb.particles;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.canvas.GraphicsContext;

public class FountainParticle {
	private static final ParticlePool particlePool = new ParticlePool();

	private List<Particle> particles;
	private Vector origin;
	private List<Double> transitionHues;
	private int currentHueIndex = 0;
	private double lastTransitionTime = 0;
	private double hueTransitionDuration;
	private int numParticlesSpawned = 20;
	private int particleSpeedScaler = 10;
	private double delay;
	private double startTime = -1;
	private boolean isActive = true;

	public FountainParticle(double originX, double originY, List<Double> transitionHues, double hueTransitionDuration, double delay) {
		this.particles = new ArrayList<>();
		this.origin = new Vector(originX, originY);
		this.transitionHues = transitionHues;
		this.hueTransitionDuration = hueTransitionDuration;
		this.delay = delay;
	}

	public void emit(double currentTime) {
		if(startTime < 0) {
			startTime = currentTime;
		}

		// With delay 3, calls at elapsed 0 to 3 emit, and the first call past 3 clears the flag.
		if(currentTime - startTime > delay) {
			isActive = false;
		}

		if(!isActive){return;}

		double elapsedTime = currentTime - lastTransitionTime;

		// lastTransitionTime starts at 0, so the first hue change comes as soon as currentTime
		// passes the duration; the list needs at least one hue.
		if(elapsedTime > hueTransitionDuration) {
			lastTransitionTime = currentTime;
			currentHueIndex = (currentHueIndex+1) % transitionHues.size();  //Ensure index stays within bounds
		}

		double currentHue = transitionHues.get(currentHueIndex);

		for(int i = 0; i<numParticlesSpawned; i++){
			// Aims straight up, since canvas y grows downward, give or take 0.1π, at a speed from
			// 4 to 14.
			double angle = -Math.PI / 2 + (Math.random() * (Math.PI * 0.2) - (Math.PI * 0.1)); //Random angle for the particle
			double speed = 4 + (Math.random() * particleSpeedScaler);
			Particle p = particlePool.getParticle(origin.x, origin.y, currentHue, false);
			p.vel.x = speed * Math.cos(angle);
			p.vel.y = speed * Math.sin(angle);
			particles.add(p);
		}
	}

	public void applyForce(Vector force) {
		for(Particle p: particles) {
			p.applyForce(force);
		}
	}

	public void update() {
		for(int i = particles.size() - 1; i >= 0; i--) {
			Particle p = particles.get(i);
			p.update();
			if(p.done()) {
				particlePool.returnParticle(p);
				particles.remove(i);
			}
		}
	}

	public void show(GraphicsContext gc) {
		if(!isActive){return;}

		for(Particle p: particles) {
			p.show(gc);
		}
	}
}
