/*
 * Android entry point that makes the window full-screen and landscape, starts two ad SDKs,
 * installs a Settings.extListener through which the game reaches platform services, and then runs
 * MainGame via initialize. The listener opens store links, shows ads, posts a "Locked" toast and
 * keeps the level in SharedPreferences. Exiting needs two back presses within four seconds, and
 * resume and pause are passed on to the StartApp ad object.
 */
package rush.game.jungle.panda.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AndroidApplication {
	/**
	 * Created with the activity as context when the activity object is constructed, before
	 * onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private Activity activity;
	private long lastPressBack = -1;
	private Game game;
	private Handler handler;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        handler = new Handler();
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG , MobileCore.AD_UNITS.INTERSTITIAL);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
        // Preloads an ad on the UI thread so one is available when showStartAppAd first asks for
        // it.
        activity.runOnUiThread(new Runnable() {
      	  public void run() {
      	  	startAppAd.loadAd(); 
      	  }
        });
        // Assigned before initialize(game), so it is in place when the game starts.
        Settings.extListener = new ExtListener() {
			public void moreApp() {
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
    	    	marketIntent.setData(Uri.parse("market://search?q=pub:" + Config.devName));
    	    	startActivity(marketIntent);
			}
			public void promoGame(final int index) {
				String id = "";
				// Only index 1 maps to a package id; any other index opens a details link with an
				// empty id.
				if (index == 1) {
					id = "jungle.game.jungle.monkey.saga2";
				}
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	    	    marketIntent.setData(Uri.parse("market://details?id=" + id));
	    	    startActivity(marketIntent);
			}
			public void showStartAppAd() {
				// About half the time shows a StartApp ad and loads the next one, otherwise shows
				// a MobileCore interstitial and refreshes its offers.
				if (Math.random() >= 0.5) {
					activity.runOnUiThread(new Runnable() {
						public void run(){
							startAppAd.showAd();
							startAppAd.loadAd();
						}
					});
				} else {
					MobileCore.showInterstitial(activity, null);
					MobileCore.refreshOffers();
				}
			}
			public void lockedToast() {
				// The handler was created on the UI thread in onCreate, so posting shows the toast
				// on that thread whichever thread calls this.
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(getApplicationContext(), "Locked", Toast.LENGTH_SHORT ).show();
					}
				});
			}
			public Map<String, String> loadSettings() {
				SharedPreferences save = activity.getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE);
				// Returns "1" when nothing is saved; the returned map holds only the level entry.
				String level = save.getString(Config.levelKey, "1");
				Map<String, String> res = new HashMap<String, String>();
				res.put(Config.levelKey, level);
				return res;
			}
			public void saveSettings(Map<String, String> settings) {
				SharedPreferences save = activity.getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = save.edit();
				for(Map.Entry<String, String> p : settings.entrySet()) {
					editor.putString(p.getKey(), p.getValue());
				}
				// commit writes the edits synchronously on the calling thread.
				editor.commit();
			}
		};
        MobileCore.showInterstitial(activity, null);
		game = new MainGame();
		initialize(game);
    }
    
	@Override 
	public void onBackPressed() {
	    // lastPressBack starts at -1, so the first press always takes the else branch; a second
	    // press 3000 ms later gives 3000 <= 4000 and exits.
	    if (System.currentTimeMillis() - lastPressBack <= 4000) {
	    	// exit the game
	    	Toast.makeText( getApplicationContext(), "Exiting...", Toast.LENGTH_SHORT ).show();
	    	if (game != null) {
	    		game.dispose();
	    	}
	    	// The activity finishes only once the interstitial reports back through
	    	// onConfirmation.
	    	MobileCore.showInterstitial(activity, new CallbackResponse(){
	    		public void onConfirmation(CallbackResponse.TYPE arg0) {
	    			activity.finish();
	    		}
	    	});
	    } else {
	    	lastPressBack = System.currentTimeMillis();
	    	Toast.makeText( getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT ).show();
	    }
	}
	
	@Override
	public void onResume(){
		// The super call comes first, then the ad object is told the activity has resumed.
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
		startAppAd.onPause();
	}
}
