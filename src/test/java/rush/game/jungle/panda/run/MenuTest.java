/*
 * Drives the app through DeviceRun. start() launches MainActivity and renders a first frame, and
 * tap() touches screen points with a top-left origin. The checks read Settings, the current libGDX
 * screen and Robolectric's log, toasts, preferences and started intents. PlayTest and RulesTest
 * reuse the helpers here.
 */
package rush.game.jungle.panda.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rush.game.jungle.panda.run.DeviceRun.*;

import android.content.Context;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the level-select screen and of the activity around it, started from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static Screen screen() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	static boolean logged(String tag, String message) {
		// Matches by prefix, so "init" also finds an init line that carries its arguments.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message));
	}

	static String savedLevel() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE)
				.getString(Config.levelKey, null);
	}

	static void saveLevel(String level) {
		RuntimeEnvironment.getApplication().getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE).edit()
				.putString(Config.levelKey, level).commit();
	}

	static String startedUri() {
		// getNextStartedActivity gives null when nothing was started, so this then throws a
		// NullPointerException.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void startShowsLevelSelectWithTheSavedLevel() {
		start();
		assertTrue(logged("MobileCore", "init") && logged("StartAppSDK", "init") && logged("StartAppAd", "loadAd"));
		assertTrue(screen() instanceof LevelSelectScreen);
		assertEquals(1, Settings.maxLevel);
		assertEquals("1", Settings.extListener.loadSettings().get(Config.levelKey));
	}

	@Test
	public void lockedLevelToastsAndUnlockedLevelStarts() {
		start();
		// Screen y 160 is hud y 320, inside the top row at y 280. x 250 hits level 2 at x 210,
		// which is locked while maxLevel is 1, and x 150 hits level 1 at x 110.
		tap(250, 160);
		assertEquals("Locked", ShadowToast.getTextOfLatestToast());
		assertTrue(screen() instanceof LevelSelectScreen);
		tap(150, 160);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(1, Settings.level);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		start();
		// Screen (752, 40) is hud (752, 440), on the sound button at (720, 408).
		tap(752, 40);
		assertFalse(Settings.soundEnabled);
		assertFalse(SoundResources.background.isPlaying());
		tap(752, 40);
		assertTrue(Settings.soundEnabled);
		assertTrue(SoundResources.background.isPlaying());
	}

	@Test
	public void moreGamesSearchesThePublisher() {
		start();
		// Hud (100, 52), on the promotion box drawn at (20, 20).
		tap(100, 428);
		assertEquals("market://search?q=pub:sample.studio", startedUri());
	}

	@Test
	public void promoGameOpensItsDetails() {
		start();
		tap(700, 428);
		assertEquals("market://details?id=jungle.game.jungle.monkey.saga2", startedUri());
	}

	@Test
	public void savedProgressUnlocksLevels() {
		saveLevel("5");
		start();
		assertEquals(5, Settings.maxLevel);
		// Level 6 sits at x 610 and level 5 at x 510, so x 650 is locked and x 550 starts level 5.
		tap(650, 160);
		assertEquals("Locked", ShadowToast.getTextOfLatestToast());
		tap(550, 160);
		assertEquals(5, Settings.level);
	}

	@Test
	public void secondBackWithinFourSecondsExits() {
		start();
		back();
		assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		back();
		assertEquals("Exiting...", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
