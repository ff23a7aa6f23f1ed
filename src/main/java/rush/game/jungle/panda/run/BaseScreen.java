/*
 * Gives the game's screens shared drawing and immediate-mode buttons. button() draws an image and
 * reports a press only in the frame a touch began. It tests each of the first Config.maxTouch
 * pointers after touchPoint unprojects it through the fixed hud camera. Buttons draw, so calls
 * belong between batch.begin() and batch.end().
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

/**
 * What both screens share: a camera fixed on the 800 x 480 screen, the batch, the font, and
 * buttons drawn at their image's size.
 */
public abstract class BaseScreen extends ScreenAdapter {
	protected final OrthographicCamera hud = new OrthographicCamera();
	protected final SpriteBatch batch = new SpriteBatch();
	protected final BitmapFont font = new BitmapFont();
	/**
	 * Every touchPoint call reuses this vector, so the next call overwrites the one it returned.
	 */
	private final Vector3 touch = new Vector3();

	protected BaseScreen() {
		hud.setToOrtho(false, Config.cameraWidth, Config.cameraHeight);
	}

	/**
	 * Where this pointer touches, in screen pixels with the origin at the bottom left.
	 */
	protected Vector3 touchPoint(int pointer) {
		return hud.unproject(touch.set(Gdx.input.getX(pointer), Gdx.input.getY(pointer), 0));
	}

	protected static boolean isOn(Vector3 p, TextureRegion img, float x, float y) {
		// Left and bottom edges count as on the image, right and top edges do not: a 64 px wide
		// image at x 720 covers x from 720 up to but not including 784.
		return p.x >= x && p.x < x + img.getRegionWidth() && p.y >= y && p.y < y + img.getRegionHeight();
	}

	/**
	 * Draws a button and tells whether a finger came down on it in this frame.
	 */
	protected boolean button(TextureRegion img, float x, float y) {
		batch.draw(img, x, y);
		if (!Gdx.input.justTouched())
			return false;
		for (int i = 0; i < Config.maxTouch; i++) {
			if (Gdx.input.isTouched(i) && isOn(touchPoint(i), img, x, y))
				return true;
		}
		return false;
	}

	protected void soundButton() {
		if (button(Settings.soundEnabled ? ImgResources.soundOn : ImgResources.soundOff, 720, 408))
			SoundResources.toggle();
	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
	}
}
