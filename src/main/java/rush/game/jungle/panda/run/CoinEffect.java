/*
 * Plain data for one score label: when it appeared, its pixel position, the shared coinEffect
 * image and a fixed upward velocity.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The "+100" that rises from a taken coin. x and y are pixels, start and v use milliseconds.
 */
public class CoinEffect {
	public long start;
	public int x;
	public int y;
	public TextureRegion img;
	// Rises 60 px over the 1000 ms that MyWorld keeps the effect.
	public Vector2 v = new Vector2(0, 0.06f);
	public CoinEffect(long start, int x, int y) {
		this.start = start;
		this.x = x;
		this.y = y;
		this.img = ImgResources.coinEffect;
	}
}
