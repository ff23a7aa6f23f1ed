/*
 * Each call creates a new Texture that nothing here keeps or disposes, so the caller owns it.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Util {
	/**
	 * A region over the whole texture of an internal (assets) file.
	 */
	public static TextureRegion loadTexture(String file) {
		return new TextureRegion(new Texture(Gdx.files.internal(file)));
	}
}
