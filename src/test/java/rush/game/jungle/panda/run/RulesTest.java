/*
 * Calls Animation, Settings and the world directly after DeviceRun's start. This pins the timing
 * and saving rules that the touch tests reach only indirectly.
 */
package rush.game.jungle.panda.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rush.game.jungle.panda.run.DeviceRun.start;
import static rush.game.jungle.panda.run.MenuTest.saveLevel;
import static rush.game.jungle.panda.run.MenuTest.savedLevel;
import static rush.game.jungle.panda.run.PlayTest.playLevel1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The rules that the jobs rest on and that could break without a job failing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void animationLoopsOverItsFrames() {
		TextureRegion[] frames = { new TextureRegion(), new TextureRegion(), new TextureRegion(), new TextureRegion() };
		Animation animation = new Animation(500, frames);
		// With 4 frames over 500 ms, each frame lasts 125 ms: 1300 gives 300 / 125 = 2, and 1625
		// gives 5, which wraps to 1.
		animation.start = 1000;
		assertSame(frames[0], animation.currentFrame(1000));
		assertSame(frames[2], animation.currentFrame(1300));
		assertSame(frames[3], animation.currentFrame(1499));
		assertSame(frames[0], animation.currentFrame(1500));
		assertSame(frames[1], animation.currentFrame(1625));
	}

	@Test
	public void settingsLoadOnlyWhileAtLevelOneAndSaveSkipsEmptyMaps() {
		start();
		saveLevel("7");
		Settings.maxLevel = 3;
		// load keeps maxLevel 3 but replaces 1 with the saved 7.
		Settings.load();
		assertEquals(3, Settings.maxLevel);
		Settings.maxLevel = 1;
		Settings.load();
		assertEquals(7, Settings.maxLevel);

		Settings.save(Collections.<String, String> emptyMap());
		assertEquals("7", savedLevel());
		Settings.save(Collections.singletonMap(Config.levelKey, "4"));
		assertEquals("4", savedLevel());
	}

	@Test
	public void winSavesOnlyAHigherLevel() {
		MyWorld world = playLevel1();
		Settings.maxLevel = 5;
		Settings.level = 3;
		world.win();
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		// Level 3 is below maxLevel 5, so the level ends but nothing has ever been saved.
		assertNull(savedLevel());

		world.isWin = false;
		Settings.level = 12;
		world.win();
		// Winning level 1 saves 2 in PlayTest, but winning level 12 saves 12: the saved level
		// stops at the last one.
		assertEquals("12", savedLevel());
	}

	@Test
	public void hurtCostsNoLifeWithinTheBlinkWindow() {
		MyWorld world = playLevel1();
		// 1500 and 3500 are ignored, while 2000 and 3501 each cost a life. A hurt therefore counts
		// only when more than 1500 ms have passed since the last one that did.
		world.adamHurt(1500);
		assertEquals(3, Settings.life);
		world.adamHurt(2000);
		assertEquals(2, Settings.life);
		world.adamHurt(3500);
		assertEquals(2, Settings.life);
		world.adamHurt(3501);
		assertEquals(1, Settings.life);
	}

	@Test
	public void secondJumpOnlyBetweenOneAndFiveHundredMsAfterTheFirst() {
		MyWorld world = playLevel1();
		Settings.lastJump1Time = world.time;
		// A first jump needs more than 300 ms since the last one: 300 is refused and 301 allowed.
		world.adamJump(world.time + 300);
		assertFalse(Settings.jumping1);
		long first = world.time + 301;
		world.adamJump(first);
		assertTrue(Settings.jumping1);
		world.adamJump(first + 99);
		world.adamJump(first + 501);
		assertFalse(Settings.jumping2);
		float rising = world.adam.getLinearVelocity().y;
		// After the first jump, 99 and 501 ms later are refused and 100 ms is taken, which adds 4
		// to the rising speed.
		world.adamJump(first + 100);
		assertTrue(Settings.jumping2);
		assertEquals(rising + 4, world.adam.getLinearVelocity().y, 0.01f);
	}
}
