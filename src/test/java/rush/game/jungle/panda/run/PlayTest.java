/*
 * Plays the game screen through DeviceRun's touches and frames and checks the outcome in Settings
 * and in the panda's physics body. playLevel1 is the shared start: it taps level 1, taps ok and
 * waits 1200 ms so that the panda has landed. RulesTest uses it too.
 */
package rush.game.jungle.panda.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static rush.game.jungle.panda.run.DeviceRun.*;
import static rush.game.jungle.panda.run.MenuTest.logged;
import static rush.game.jungle.panda.run.MenuTest.savedLevel;
import static rush.game.jungle.panda.run.MenuTest.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs of the game screen, played with the on-screen controls from MainActivity on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Screen points with a top-left origin. y 412 is hud y 68, above CONTROL_Y 20, and x 68, 188
	 * and 732 fall on the left, right and jump buttons at 20, 140 and 684.
	 */
	static final float[] RIGHT = { 188, 412 }, LEFT = { 68, 412 }, JUMP = { 732, 412 };

	/** Starts the game, picks level 1, presses ok and lets the panda land. */
	static MyWorld playLevel1() {
		start();
		tap(150, 160);
		// Hud (400, 240), on the ok button at (360, 200).
		tap(400, 240);
		frames(1200);
		return Settings.myWorld;
	}

	static float x() {
		return Settings.myWorld.adam.getPosition().x;
	}

	static boolean adShown() {
		return logged("StartAppAd", "showAd") || logged("MobileCore", "showInterstitial");
	}

	@Test
	public void pandaRunsBothWaysAndJumps() {
		MyWorld world = playLevel1();
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
		float start = x();
		hold(200, RIGHT);
		assertTrue(x() > start + 0.3f);
		hold(200, LEFT);
		assertTrue(x() < start + 0.1f);
		assertFalse(Settings.movingRight);
		tap(JUMP[0], JUMP[1]);
		assertTrue(world.adam.getLinearVelocity().y > 1);
		assertTrue(Settings.jumping1);
	}

	@Test
	public void savedTwentyUnlocksAllTwelveLevelsWhichEachLoadWithThePandaOnTheGround() {
		MenuTest.saveLevel("20");
		start();
		assertEquals(12, Settings.maxLevel);
		for (int level = 1; level <= Config.totalLevels; level++) {
			// Level icons sit at x 110 + 100 (n - 1), so each tap lands 40 px inside one. Level 7
			// wraps to x 150 and takes screen y 270, hud y 210, on the lower row at y 170.
			tap(50 + 100 * (level <= 6 ? level : level - 6), level <= 6 ? 160 : 270);
			tap(400, 240);
			frames(1200);
			assertEquals(level, Settings.level);
			assertEquals(0.495f, Settings.myWorld.adam.getPosition().y, 0.01f);
			// Pause, then menu: screen (510, 260) is hud (510, 220), on the menu button at (470,
			// 180).
			tap(672, 40);
			tap(510, 260);
		}
	}

	@Test
	public void coinTakenAddsHundred() {
		playLevel1();
		hold(300, RIGHT);
		assertEquals(100, Settings.score);
	}

	@Test
	public void bugDiesOnStompAndOnSideHitWhichCostsALife() {
		MyWorld world = playLevel1();
		hold(300, RIGHT);
		tap(JUMP[0], JUMP[1]);
		frames(1000);
		assertTrue(world.bugs.get(0).isDead);
		assertEquals(3, Settings.life);

		tap(672, 40);
		// Replay at hud (400, 220), then ok. This gives a new world in which the panda, left
		// standing, is hit from the side.
		tap(400, 260);
		tap(400, 240);
		world = Settings.myWorld;
		frames(3200);
		assertTrue(world.bugs.get(0).isDead);
		assertEquals(2, Settings.life);
	}

	@Test
	public void pauseResumeReplayAndMenu() {
		MyWorld world = playLevel1();
		tap(672, 40);
		assertEquals(Config.STATUS_PAUSE, Settings.gameStatus);
		long time = world.time;
		// Frames still render while paused, but GameScreen passes a frozen clock, so world.time
		// must stay put.
		frames(200);
		assertEquals(time, world.time);
		tap(290, 260);
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
		tap(672, 40);
		tap(400, 260);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
		assertNotSame(world, Settings.myWorld);
		assertEquals(1, Settings.level);
		tap(400, 240);
		tap(672, 40);
		tap(510, 260);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void reachingTheEndWinsAndNextStartsLevelTwo() {
		playLevel1();
		ShadowLog.clear();
		// Moves the panda, in physics units, close to the level's end, so that walking right soon
		// reaches it.
		Settings.myWorld.adam.setTransform(14f, 0.5f, 0);
		hold(400, RIGHT);
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		assertEquals("2", savedLevel());
		assertEquals(2, Settings.maxLevel);
		assertTrue(adShown());
		tap(290, 260);
		assertEquals(2, Settings.level);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
		assertTrue(screen() instanceof GameScreen);
	}

	@Test
	public void fallLostLivesAndTimeOutEachEndTheGame() {
		playLevel1();
		ShadowLog.clear();
		// Places the panda where walking right ends in a fall.
		Settings.myWorld.adam.setTransform(8.9f, 0.5f, 0);
		hold(800, RIGHT);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		assertTrue(adShown());

		tap(400, 260);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
		tap(400, 240);
		for (int hit = 1; hit <= 3; hit++)
			Settings.myWorld.adamHurt(2000 * hit);
		frames(2500);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);

		tap(400, 260);
		tap(400, 240);
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		// A time past Config.totalTime makes the world end the game as if the clock had run out.
		Settings.myWorld.render(batch, Config.totalTime + 1, new OrthographicCamera(800, 480));
		batch.end();
		frames(2500);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		assertEquals(3, Settings.life);
	}
}
