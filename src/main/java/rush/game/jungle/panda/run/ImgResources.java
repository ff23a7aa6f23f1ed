/*
 * Loads the game's images into static fields and builds the animations from them; every field
 * stays null until load() runs, so it must be called before any field or background() is read.
 * Single images come from Util.loadTexture by path. Frame sequences come either from numbered
 * files, one per frame, or from slicing one strip image into equal-width cells. background() picks
 * one of the two backgrounds by the current level.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImgResources {
	public static TextureRegion[] backgrounds;
	
	public static TextureRegion promoBox;
	public static TextureRegion promoGame1;
	public static TextureRegion[] adamRight;
	public static TextureRegion[] adamJump;
	public static TextureRegion[] adamStand;
	public static TextureRegion adam;
	public static TextureRegion[] boxer;
	public static TextureRegion[] coin;
	public static Animation aniRight;
	public static Animation aniJump;
	public static Animation aniStand;
	public static Animation aniBoxer;
	public static Animation aniCoin;
	public static TextureRegion leftButton;
	public static TextureRegion rightButton;
	public static TextureRegion jumpButton;
	public static TextureRegion soundOff;
	public static TextureRegion soundOn;
	public static TextureRegion topContainer;
	public static TextureRegion heart;
	public static TextureRegion trophy;
	public static TextureRegion redCross;
	public static TextureRegion menu;
	public static TextureRegion next;
	public static TextureRegion no;
	public static TextureRegion ok;
	public static TextureRegion pause;
	public static TextureRegion refresh;
	public static TextureRegion coinEffect;
	public static TextureRegion levelIcon;
	public static TextureRegion levelIcon2;
	public static TextureRegion lockIcon;
	public static TextureRegion redContainer;
	public static TextureRegion container;
	
	public static void load() {
		backgrounds = new TextureRegion[2];
		backgrounds[0] = Util.loadTexture("img/bg1.png");
		backgrounds[1] = Util.loadTexture("img/bg2.png");

		promoBox = Util.loadTexture("img/promo2.png");
		promoGame1 = Util.loadTexture("img/promo_game1.png");

		adam = Util.loadTexture("img/panda.png");

		leftButton = Util.loadTexture("img/leftButton.png");
		rightButton = Util.loadTexture("img/rightButton.png");
		jumpButton = Util.loadTexture("img/jumpButton.png");
		soundOn = Util.loadTexture("img/sound-on.png");
		soundOff = Util.loadTexture("img/sound-off.png");
		topContainer = Util.loadTexture("img/menu-4.png");
		heart = Util.loadTexture("img/heart-1.png");
		trophy = Util.loadTexture("img/trophy.png");
		redCross = Util.loadTexture("img/cancel.png");
		menu = Util.loadTexture("img/menu.png");
		next = Util.loadTexture("img/next.png");
		no = Util.loadTexture("img/no.png");
		ok = Util.loadTexture("img/ok.png");
		pause = Util.loadTexture("img/pause.png");
		refresh = Util.loadTexture("img/refresh.png");
		coinEffect = Util.loadTexture("img/100.png");
		levelIcon = Util.loadTexture("img/level.png");
		levelIcon2 = Util.loadTexture("img/level2.png");
		lockIcon = Util.loadTexture("img/lock.png");
		redContainer   = Util.loadTexture("img/menu-7.png");
		container = Util.loadTexture("img/menu-2.png");
		adamRight = loadFrames("img/ani/run/panda_run", 1, 4);
		adamJump = loadFrames("img/ani/jump/panda_jump", 1, 1);
		// Start and end are both 4, so the standing animation is the single file panda_run0004.png
		// from the stand folder.
		adamStand = loadFrames("img/ani/stand/panda_run", 4, 4);
		boxer = loadFrames("img/ani/boxer/Obstacles_5_", 1, 10);
		// The coin strip is cut into 8 columns and the first 4 cells become the frames.
		coin = loadFrames("img/ani/coin/coins.png", 8, 0, 3);
		// Durations are in the same units as the time passed to currentFrame; 500 over 4 run
		// frames gives 125 per frame.
		aniRight = new Animation(500, adamRight);
		aniJump = new Animation(1000, adamJump);
		aniJump.rotation = 0;
		aniStand = new Animation(1000, adamStand);
		aniBoxer = new Animation(1000, boxer);
		aniCoin = new Animation(1000, coin);
		
	}
	
	public static TextureRegion background() {
		// Level modulo 2: level 1 gives index 1 (bg2.png), level 2 gives index 0 (bg1.png),
		// alternating from there.
		return backgrounds[Settings.level % backgrounds.length];	
	}
	
	private static TextureRegion[] loadFrames(String name, int start, int end) {
		// One slot per number in the inclusive range, so start 1 and end 10 gives 10 frames.
		TextureRegion[] frames = new TextureRegion[end - start + 1];
		for (int i = start; i <= end; i++) {
			// Pads the number to four digits for 1 to 99: 1 becomes "0001" and 10 becomes "0010",
			// giving names such as Obstacles_5_0010.png.
			frames[i - start] = Util.loadTexture(name + (i > 9 ? "00":"000") + i + ".png");
		}
		return frames;
	}
	
	private static TextureRegion[] loadFrames(String name, int count, int start, int end) {
		// The strip is loaded through Util.loadTexture and only its underlying Texture is kept for
		// slicing.
		Texture texture = Util.loadTexture(name).getTexture();
		// Integer division, so any leftover pixels at the right edge of the strip fall outside
		// every cell.
		int cellWidth = texture.getWidth() / count;
		int cellHeight = texture.getHeight();
		TextureRegion[] frames = new TextureRegion[end - start + 1];
		for (int i = start; i <= end; i++) {
			// The x offset is (i - start) * cellWidth, so cells are read from the left edge; for
			// start 0 and end 3 this yields cells 0 to 3.
			frames[i - start] = new TextureRegion(texture, (i - start) * cellWidth, 0, cellWidth, cellHeight);
		}
		return frames;
	}
}
