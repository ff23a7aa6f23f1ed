/*
 * When created, loads the images and sounds, sets up Settings, starts the music and opens the
 * level list.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Game;

public class MainGame extends Game {
	@Override
	public void create() {
		ImgResources.load();
		SoundResources.load();
		// MainActivity has set Settings.extListener before initialize(), as init needs.
		Settings.init(this);
		SoundResources.playBackground();
		Settings.controller.showLevels();
	}
}
