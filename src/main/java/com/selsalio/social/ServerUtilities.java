package com.selsalio.social;

import android.content.Context;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

/**
 * Keeps the device's push registration in step with the app's stored state.
 */
public class ServerUtilities {

	/**
	 * Forgets the stored push registration token after the device was unregistered.
	 */
	static void unregister(Context context, String regId) {
		new GeneralHelper(context).savePreferences(UtilityEventApp.GCM_TOKEN, "");
	}
}
