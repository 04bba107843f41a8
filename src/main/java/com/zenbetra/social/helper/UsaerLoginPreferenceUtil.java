package com.zenbetra.social.helper;

import android.content.Context;

/**
 * The sign-in state (registration completed, which sign-in was used), kept as "true" / "false" in
 * GeneralHelper's preferences file, so its loadPreferences reads the same settings.
 */
public class UsaerLoginPreferenceUtil extends GeneralHelper {

	public UsaerLoginPreferenceUtil(Context context) {
		super(context);
	}

	public boolean isRegisterCompleately() {
		return flag("register_completely");
	}

	public void saveRegisterCompleately(boolean value) {
		savePreferences("register_completely", String.valueOf(value));
	}

	public void setCustomLogin(boolean value) {
		savePreferences("custom_login", String.valueOf(value));
	}

	public void setFaceBookLogin(boolean value) {
		savePreferences("facebook_login", String.valueOf(value));
	}

	public boolean isFaceBookLogin() {
		return flag("facebook_login");
	}

	public void setTwitterLogin(boolean value) {
		savePreferences("twitter_login", String.valueOf(value));
	}

	public void setLinkedInLogin(boolean value) {
		savePreferences("linkedin_login", String.valueOf(value));
	}

	public boolean isLinkedInLogin() {
		return flag("linkedin_login");
	}

	private boolean flag(String key) {
		return Boolean.parseBoolean(loadPreferences(key));
	}
}
