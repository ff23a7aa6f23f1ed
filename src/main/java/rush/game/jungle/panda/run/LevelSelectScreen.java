/*
 * Draws the background and one button per level, each showing its number. Levels above
 * Settings.maxLevel show as locked, and the one at it is marked. Sound and promotion buttons come
 * last. Pressing an unlocked level starts it through the controller; pressing a locked one asks
 * the host for its notice.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * The menu: a 6 x 2 grid of level icons, the sound button and the two promotions.
 */
public class LevelSelectScreen extends BaseScreen {
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(hud.combined);
		batch.begin();
		batch.draw(ImgResources.background(), 0, 0);
		for (int level = 1; level <= Config.totalLevels; level++) {
			// Level 8: (8 - 1) % 6 = 1 gives x 210, and y 170 puts it on the lower row.
			float x = 110 + (level - 1) % 6 * 100;
			float y = level <= 6 ? 280 : 170;
			TextureRegion icon = level > Settings.maxLevel ? ImgResources.lockIcon
					: level == Settings.maxLevel ? ImgResources.levelIcon2 : ImgResources.levelIcon;
			if (button(icon, x, y)) {
				if (level <= Settings.maxLevel)
					Settings.controller.startLevel(level);
				else
					Settings.extListener.lockedToast();
			}
			font.draw(batch, String.valueOf(level), x, y + 46, icon.getRegionWidth(), Align.center, false);
		}
		soundButton();
		if (button(ImgResources.promoBox, 20, 20))
			Settings.extListener.moreApp();
		if (button(ImgResources.promoGame1, 620, 20))
			Settings.extListener.promoGame(1);
		batch.end();
	}
}
