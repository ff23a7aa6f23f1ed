package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK's interstitial, which this machine cannot have. There is no
 * ad network: each call only logs what it was asked.
 */
public class StartAppAd {
	private static final String TAG = "StartAppAd";

	/**
	 * Ignores the context, which StartApp's own class keeps.
	 */
	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
