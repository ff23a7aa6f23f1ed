/*
 * Switches the libGDX Game between a level-select screen and a game screen, each made once and
 * reused. Every level start replaces the world in Settings and resets the game screen before
 * showing it.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Game;

/**
 * Changes screens: the level-select screen, and a level started anew (play, replay and next).
 */
public class GameController {
	private final Game game;
	private LevelSelectScreen levelSelectScreen;
	private GameScreen gameScreen;

	public GameController(Game game) {
		this.game = game;
	}

	public void showLevels() {
		if (levelSelectScreen == null)
			levelSelectScreen = new LevelSelectScreen();
		game.setScreen(levelSelectScreen);
	}

	public void startLevel(int level) {
		Settings.level = level;
		Settings.gameStatus = Config.STATUS_READY;
		// Releases the old level's physics world and map; none exists before the first start.
		if (Settings.myWorld != null) {
			Settings.myWorld.pWorld.dispose();
			Settings.myWorld.map.dispose();
		}
		Settings.myWorld = new MyWorld();
		if (gameScreen == null)
			gameScreen = new GameScreen();
		gameScreen.start();
		game.setScreen(gameScreen);
	}
}
