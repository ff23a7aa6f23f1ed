/*
 * Shared constants for the game: grid and camera sizes, movement speeds, gravity, coin score, a
 * round time limit, status codes and the keys used to store settings.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.math.Vector2;

public class Config {
	public static final long cellWidth = 40;
	public static final long cellHeight = 40;
	public static final long cameraWidth = 800;
	public static final long cameraHeight = 480;
	public static final long maxTouch = 10;
	public static final long cameraMargin = 200;
	public static final float vUp1 = 0.45f;
	public static final float vUp2 = 0.40f;
	public static final float vLeft = -1.8f;
	public static final float vRight = 1.8f;
	public static final Vector2 gravity = new Vector2(0, -9.8f);
	public static final int scorePerCoin = 100;
	public static final float vThreshold = 0.001f;
	/**
	 * 3 * 60 * 1000 = 180000, computed as a long.
	 */
	public static final long totalTime = 3 * 60L * 1000L;
	public static final int  STATUS_READY = 10;
	public static final int  STATUS_RUNNING = 20;
	public static final int  STATUS_PAUSE = 30;
	public static final int  STATUS_LEVEL_END = 40;
	public static final int  STATUS_OVER = 50;
	
	/**
	 * MainActivity uses settingsKey as the SharedPreferences file name and levelKey as the entry
	 * that stores the level.
	 */
	public static final String levelKey = "level";
	public static final String settingsKey = "settingsKey";
	public static final String devName = "sample.studio";
	public static final int totalLevels = 12;
}
