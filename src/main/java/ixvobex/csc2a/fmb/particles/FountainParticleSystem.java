package ixvobex.csc2a.fmb.particles;

import ixvobex.csc2a.fmb.model.E_COLOUR;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.canvas.GraphicsContext;

/**
 * Holds fountains that share one downward gravity of 0.1, turns each fountain's colours into hues
 * when it is added, and advances them all once per frame.
 */
public class FountainParticleSystem {
	private List<FountainParticle> fireworks;
	private Vector gravity;

	public FountainParticleSystem() {
		this.fireworks = new ArrayList<>();
		this.gravity = new Vector(0, 0.1);
	}

	public void addFirework(int xLocation, int yLocation, FountainFirework fountain) {
		// Fountain duration sets how long each hue lasts, and fuse length sets how long the
		// fountain keeps spraying.
		this.fireworks.add(new FountainParticle(xLocation, yLocation, getHues(fountain), fountain.getFountainDuration(), fountain.getFuseLength()));
	}

	public void updateAndShow(GraphicsContext gc, double currentTime) {
		for(int i = fireworks.size() - 1; i >= 0; i--) {
			FountainParticle fw = fireworks.get(i);
			fw.emit(currentTime);
			// Gravity has to come before update, since each particle clears its acceleration after
			// using it.
			fw.applyForce(gravity);
			fw.update();
			fw.show(gc);
		}
	}

	private ArrayList<Double> getHues(FountainFirework fountain) {
		ArrayList<Double> hues = new ArrayList<>();

		for(E_COLOUR ecolour: fountain.getTransitionColours()) {
			hues.add(Helper.getColorFromAttribute(ecolour).getHue());
		}

		return hues;
	}

	public boolean isFinished() {
		// Finished only when the list holds no fountains.
		if(fireworks.size() > 0) {
			return false;
		}
		return true;
	}
}
