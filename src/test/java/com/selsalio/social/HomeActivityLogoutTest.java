/*
 * Signs in user 103 with a push token and a finished registration, starts HomeActivity against the
 * test service, and goes through the logout entry of the user list. Cancel in the confirmation
 * dialog leaves everything unchanged. OK reports the user and token to the service, clears the
 * sign-in preferences and notifications, and opens LoginSocial. The service the logout started is
 * then run as GCMIntentService, which empties the stored token.
 */
package com.selsalio.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityLogoutTest
{
	@Test
	public void logoutAsksFirstThenSignsOutEverywhere() throws Exception
	{
		TestService.start();
		Context app = RuntimeEnvironment.getApplication();
		GeneralHelper helper = new GeneralHelper(app);
		helper.savePreferences("logged_in_user_id", "103");
		helper.savePreferences("is_user_login_preff", "yes");
		helper.savePreferences(UtilityEventApp.GCM_TOKEN, "token-103");
		new UsaerLoginPreferenceUtil(app).saveRegisterCompleately(true);
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestService.settle(500);
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// A posted notification, so the later size of 0 shows that logout cancelled it.
		notificationManager.notify(1, new Notification());

		// The user list's logout row asks first; Cancel changes nothing.
		activity.findViewById(R.id.relUserDate).performClick();
		// With the user list open, position 3 is the fourth row of that list, the logout row.
		activity.onDrawerItemSelected(null, 3);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestService.settle(300);
		// After Cancel the user id is unchanged and no activity has been started.
		assertEquals("103", helper.loadPreferences("logged_in_user_id"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.onDrawerItemSelected(null, 3);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestService.settle(500);
		// The service records every logout; only the last entry belongs to this test, so the user
		// id and token are read from it.
		JSONArray logouts = new JSONObject(TestService.get("_test/state")).getJSONArray("logouts");
		assertEquals("103 token-103", logouts.getJSONObject(logouts.length() - 1).getString("user_id") + " "
				+ logouts.getJSONObject(logouts.length() - 1).getString("gcm_token"));
		assertEquals("no", helper.loadPreferences("is_user_login_preff"));
		assertEquals("", helper.loadPreferences("logged_in_user_id"));
		assertFalse(new UsaerLoginPreferenceUtil(activity).isRegisterCompleately());
		assertEquals(0, shadowOf(notificationManager).size());
		// Logout clears both the login flag and the user id, resets the registration flag, removes
		// the notification posted earlier and starts LoginSocial.
		assertEquals(LoginSocial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The push unregistration reaches the app's GCM service, which forgets the token.
		Robolectric.buildService(GCMIntentService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
		TestService.settle(300);
		// An empty token shows that the unregistration reached GCMIntentService through the intent
		// the logout started.
		assertEquals("", helper.loadPreferences(UtilityEventApp.GCM_TOKEN));
	}
}
