package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the MobileCore ad SDK, which this machine cannot have. There is no ad network:
 * each call only logs what it was asked, and an interstitial with a callback is answered at
 * once, as when the user closes the ad.
 */
public class MobileCore {
	private static final String TAG = "MobileCore";

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		Log.i(TAG, "init " + devHash + " " + logType + " " + Arrays.toString(units));
	}

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		Log.i(TAG, "showInterstitial");
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
		}
	}

	public static void refreshOffers() {
		Log.i(TAG, "refreshOffers");
	}
}
