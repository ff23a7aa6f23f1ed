/*
 * Plays a level. Play time and the controls advance only while Settings.gameStatus is RUNNING, and
 * the camera follows the panda. One batch pass draws the world through that camera, then the HUD
 * and the status panel through the fixed hud camera. The status picks the panel, and start() must
 * run before every level so that the clock and the end flag reset.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

/**
 * Plays the level in Settings.myWorld: the world under a camera that follows the panda, and over
 * it the status bar, the controls and the panel of the current status.
 */
public class GameScreen extends BaseScreen {
	// Where the left, right and jump buttons sit, drawn and touched alike.
	private static final float LEFT_X = 20, RIGHT_X = 140, JUMP_X = 684, CONTROL_Y = 20;
	private final OrthographicCamera camera = new OrthographicCamera();
	// Milliseconds played in this level, with the fractions that frames leave.
	private float time;
	// Whether the level's end (LEVEL_END or OVER) has been handled.
	private boolean endHandled;

	public GameScreen() {
		camera.setToOrtho(false, Config.cameraWidth, Config.cameraHeight);
	}

	/**
	 * Readies the screen for the level just put in Settings.myWorld.
	 */
	public void start() {
		time = 0;
		endHandled = false;
		// Centres the camera so that its left edge is at x 0, the map's start.
		camera.position.x = Config.cameraWidth / 2f;
	}

	@Override
	public void render(float delta) {
		MyWorld world = Settings.myWorld;
		if (Settings.gameStatus == Config.STATUS_RUNNING) {
			// delta is in seconds but the clock counts milliseconds, so a 25 ms frame adds 25. Any
			// other status freezes the clock, which stops the timer while paused.
			time += delta * 1000;
			readControls(world);
		}
		// Keeps the panda at least cameraMargin from either side, never left of the map's start.
		float x = world.adam.getPosition().x * MyWorld.boxToGame;
		float half = Config.cameraWidth / 2f;
		// For example, with a width of 800 and a margin of 200, a panda at x 1000 caps the centre
		// at 1200 and floors it at 800.
		camera.position.x = Math.min(camera.position.x, x + half - Config.cameraMargin);
		camera.position.x = Math.max(camera.position.x, x - half + Config.cameraMargin);
		camera.position.x = Math.max(camera.position.x, half);
		camera.update();

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		world.render(batch, (long) time, camera);
		batch.setProjectionMatrix(hud.combined);
		drawHud();
		statusPanel();
		batch.end();
	}

	private void readControls(MyWorld world) {
		boolean left = false, right = false, jump = false;
		for (int i = 0; i < Config.maxTouch; i++) {
			if (!Gdx.input.isTouched(i))
				continue;
			Vector3 p = touchPoint(i);
			left |= isOn(p, ImgResources.leftButton, LEFT_X, CONTROL_Y);
			right |= isOn(p, ImgResources.rightButton, RIGHT_X, CONTROL_Y);
			jump |= isOn(p, ImgResources.jumpButton, JUMP_X, CONTROL_Y);
		}
		// Left wins when both are held; with neither, the panda is told to stop on every running
		// frame.
		if (left)
			world.adamMoveLeft();
		else if (right)
			world.adamMoveRight();
		else
			world.adamNoMove();
		// Jumps once for each new press.
		if (jump && !Settings.jumpTouched)
			world.adamJump((long) time);
		// Kept in Settings and updated on every running frame, so a button that stays held reads
		// as the same press.
		Settings.jumpTouched = jump;
	}

	private void drawHud() {
		batch.draw(ImgResources.topContainer, 0, 424);
		batch.draw(ImgResources.heart, 10, 436);
		font.draw(batch, "x " + Settings.life, 48, 458);
		batch.draw(ImgResources.trophy, 100, 436);
		font.draw(batch, String.valueOf(Settings.score), 138, 458);
		// The time left is clamped at zero and counted in whole seconds: 5000 ms played of a 90000
		// ms total leaves 85 s, shown as 1:25.
		long left = Math.max(0, Config.totalTime - (long) time) / 1000;
		font.draw(batch, String.format("%d:%02d", left / 60, left % 60), 260, 458);
		batch.draw(ImgResources.leftButton, LEFT_X, CONTROL_Y);
		batch.draw(ImgResources.rightButton, RIGHT_X, CONTROL_Y);
		batch.draw(ImgResources.jumpButton, JUMP_X, CONTROL_Y);
		// button() runs first so that the pause image is drawn every frame; a press only pauses
		// while the game is running.
		if (button(ImgResources.pause, 640, 408) && Settings.gameStatus == Config.STATUS_RUNNING) {
			Settings.gameStatus = Config.STATUS_PAUSE;
			SoundResources.pauseBackground();
		}
		soundButton();
	}

	private void statusPanel() {
		switch (Settings.gameStatus) {
		case Config.STATUS_READY:
			if (button(ImgResources.ok, 360, 200))
				Settings.gameStatus = Config.STATUS_RUNNING;
			break;
		case Config.STATUS_PAUSE:
			batch.draw(ImgResources.container, 200, 120);
			if (button(ImgResources.ok, 250, 180)) {
				Settings.gameStatus = Config.STATUS_RUNNING;
				SoundResources.playBackground();
			} else
				replayOrMenu();
			break;
		case Config.STATUS_LEVEL_END:
			if (!endHandled) {
				endHandled = true;
				// endHandled keeps the ad from showing again on every later frame of the panel.
				Settings.extListener.showStartAppAd();
			}
			batch.draw(ImgResources.container, 200, 120);
			font.draw(batch, "Score " + Settings.score, 200, 320, 400, Align.center, false);
			// On the last level there is no next button, and replay and menu are offered instead.
			// They are also offered when next is drawn but not pressed.
			if (Settings.level < Config.totalLevels && button(ImgResources.next, 250, 180))
				Settings.controller.startLevel(Settings.level + 1);
			else
				replayOrMenu();
			break;
		case Config.STATUS_OVER:
			if (!endHandled) {
				endHandled = true;
				SoundResources.playOver();
				Settings.extListener.showStartAppAd();
			}
			batch.draw(ImgResources.redContainer, 200, 120);
			replayOrMenu();
		}
	}

	private void replayOrMenu() {
		if (button(ImgResources.refresh, 360, 180))
			Settings.controller.startLevel(Settings.level);
		else if (button(ImgResources.menu, 470, 180))
			Settings.controller.showLevels();
	}
}
