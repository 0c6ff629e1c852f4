/*
 * Moves a point by adding acceleration to velocity and velocity to position each update, and draws
 * it as a small circle. Rockets start climbing at 8 to 12 and never fade. Stars start in a random
 * direction at 2 to 10, slow by 0.95 per update and lose 2 of their 255 lifespan, which also sets
 * their transparency.
 */
package ixvobex.csc2a.fmb.particles;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;

public class Particle {
	Vector pos;
	Vector vel;
	Vector acc;
	boolean firework;
	double lifespan = 255;
	double hu;
	double deceleration = 0.95;
	int particleFadeAmount = 2;

	public Particle(double x, double y, double hu, boolean firework) {
		this.pos = new Vector(x, y);
		this.hu = hu;
		this.firework = firework;
		this.acc = new Vector(0, 0);

		if (this.firework) {
			this.vel = new Vector(0, Math.random() * -4 - 8);
		} else {
			double angle = Math.random() * 2 * Math.PI;  // Angle in radians
			this.vel = new Vector(Math.cos(angle), Math.sin(angle));
			this.vel.mult(Math.random() * 8 + 2);
		}
	}

	public void applyForce(Vector force) {
		this.acc.add(force);
	}

	public void update() {
		if (!this.firework) {
			this.vel.mult(deceleration);
			this.lifespan -= particleFadeAmount;
		}

		this.vel.add(this.acc);
		this.pos.add(this.vel);
		// A force lasts one update only, so callers apply it again every frame.
		this.acc.mult(0);
	}

	public boolean done() {
		// A star is done on its 128th update (255 - 2 × 128 = -1); a rocket's lifespan stays at
		// 255.
		if (this.lifespan < 0) {
			return true;
		} else {
			return false;
		}
	}

	public void show(GraphicsContext gc) {
		gc.setGlobalAlpha(lifespan/255);

		gc.setStroke(
				(this.firework) ?
						Color.hsb(this.hu, 1.0, 1.0) :
						Color.hsb(this.hu, 1.0, 1.0, (this.lifespan / 255))
		);

		gc.setLineWidth((this.firework) ? 3 : 1);
		gc.strokeOval(this.pos.x, this.pos.y, 2, 2);
	}

	/**
	 * Gives the constructor's start state while reusing the vectors, so a pooled particle keeps no
	 * leftover force.
	 */
	public void reset(double x, double y, double hu, boolean firework) {
		this.pos.x = x;
		this.pos.y = y;
		this.hu = hu;
		this.firework = firework;

		this.lifespan = 255;
		this.acc.x = 0;
		this.acc.y = 0;
		double angle = Math.random() * 2 * Math.PI;
		double speed = Math.random() * 8 + 2;
		this.vel.x = (this.firework) ? 0 : Math.cos(angle) * speed;
		this.vel.y = (this.firework) ? Math.random() * -4 - 8 : Math.sin(angle) * speed;
	}

	public Vector getPos() {
		return pos;
	}

	public Vector getVel() {
		return vel;
	}

	public Vector getAcc() {
		return acc;
	}

	public boolean isFirework() {
		return firework;
	}

	public double getLifespan() {
		return lifespan;
	}

	public double getHu() {
		return hu;
	}

	public double getDeceleration() {
		return deceleration;
	}

	public int getParticleFadeAmount() {
		return particleFadeAmount;
	}
}
