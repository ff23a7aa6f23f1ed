/*
 * Holds a fixed set of frames and picks one by elapsed time, splitting the total duration evenly
 * so each frame shows for period units. start is the time zero that currentFrame measures from,
 * and frames are copied into a new array of the same order.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Animation {
	public final float duration;
	public final float period;
	public final TextureRegion[] frames;
	public long start;
	public Vector2 size;
	public Vector2 position;
	public float rotation;
	
	public Animation(float duration, TextureRegion[] trs) {
		this.duration = duration;
		this.period = duration / trs.length;

		frames = new TextureRegion[trs.length];
		int i = 0;
		for (TextureRegion tr : trs) {
			frames[i++] = tr;
		}
		
		this.start = 0;
		this.size = new Vector2(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		this.position = new Vector2(0 , 0);
	}
	
	public Animation(float duration, TextureRegion[] trs, float w, float h) {
		this.duration = duration;
		this.period = duration / trs.length;

		frames = new TextureRegion[trs.length];
		int i = 0;
		for (TextureRegion tr : trs) {
			frames[i++] = tr;
		}
		this.size = new Vector2(w, h);
	}
	
	public TextureRegion currentFrame(long time) {
		long delta = time - start;
		// Example: duration 500 over 4 frames gives period 125; delta 600 gives 600/125 = 4.8,
		// cast to 4, and 4 % 4 = 0, so the sequence wraps back to the first frame.
		int index = (int) (delta / period) % frames.length;
		return frames[index];
	}
}
