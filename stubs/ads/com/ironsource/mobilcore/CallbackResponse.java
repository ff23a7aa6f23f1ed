package com.ironsource.mobilcore;

/**
 * Stand-in for the MobileCore ad SDK's callback: told when the user is done with an ad.
 */
public interface CallbackResponse {
	enum TYPE { CLOSED }

	void onConfirmation(TYPE type);
}
