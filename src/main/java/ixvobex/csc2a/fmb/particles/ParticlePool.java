package ixvobex.csc2a.fmb.particles;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Recycles particles: returned ones wait in a first-in, first-out queue and are reset before
 * reuse, and a new one is made only when the queue is empty.
 */
public class ParticlePool {
	private final Queue<Particle> available = new LinkedList<>();

	public Particle getParticle(double x, double y, double hu, boolean firework) {
		if (available.isEmpty()) {
			return new Particle(x, y, hu, firework);
		} else {
			Particle p = available.poll();
			p.reset(x, y, hu, firework);
			return p;
		}
	}

	public void returnParticle(Particle p) {
		available.offer(p);
	}
}
