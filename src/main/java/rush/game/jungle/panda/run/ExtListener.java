/*
 * Lets the shared game code ask the host platform for store pages, ads and a locked-level notice,
 * and to store its settings as string pairs.
 */
package rush.game.jungle.panda.run;

import java.util.Map;

/**
 * Platform hooks that the Android host hands to the game through Settings.extListener.
 */
public interface ExtListener {
	public void moreApp();
	public void promoGame(int index);
	public void showStartAppAd();
	public void lockedToast();
	public Map<String, String> loadSettings();
	public void saveSettings(Map<String, String> settings);
}
