package com.zenbetra.social.social_detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The signed-in user's name, e-mail and profile images, in their own preferences file
 * "custom_preff"; a missing value reads as "".
 */
public class CustomPreff {

	private final SharedPreferences preferences;

	public CustomPreff(Context context) {
		preferences = context.getSharedPreferences("custom_preff", Context.MODE_PRIVATE);
	}

	public String getFirstName() {
		return get("first_name");
	}

	public void setFirstName(String firstName) {
		put("first_name", firstName);
	}

	public String getLastName() {
		return get("last_name");
	}

	public void setLastName(String lastName) {
		put("last_name", lastName);
	}

	public String getEmail() {
		return get("email");
	}

	public void setEmail(String email) {
		put("email", email);
	}

	/** The Facebook profile picture URL. */
	public String getProfileImageFB() {
		return get("profile_image_fb");
	}

	/** The profile picture URL of the other sign-ins. */
	public String getProfileImage1() {
		return get("profile_image1");
	}

	public void setProfileImage1(String url) {
		put("profile_image1", url);
	}

	/** Stores the picture as a Base64 PNG under "profile_image"; a null picture changes nothing. */
	public void setProfileImage(Bitmap picture) {
		if (picture != null) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			picture.compress(Bitmap.CompressFormat.PNG, 100, png);
			put("profile_image", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
		}
	}

	public void clearAllCustomPreffefence() {
		preferences.edit().clear().apply();
	}

	private String get(String key) {
		return preferences.getString(key, "");
	}

	private void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
