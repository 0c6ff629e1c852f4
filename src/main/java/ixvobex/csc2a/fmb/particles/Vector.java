/*
 * Mutable 2D vector; add and mult change this instance in place rather than returning a new one.
 */
package ixvobex.csc2a.fmb.particles;

public class Vector {
	public double x;
	public double y;

	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void add(Vector other) {
		this.x += other.x;
		this.y += other.y;
	}

	public void mult(double scalar) {
		this.x *= scalar;
		this.y *= scalar;
	}
}
