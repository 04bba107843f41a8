/*
 * Tests of joining the event from Event Info against the event service replacement. They sign a
 * user in, start the home screen, and drive the Join dialog's e-mail and OTP panes, reading the
 * OTP from the service's outbox. They also cover other Join labels, signed-out users being sent to
 * login, and a table of user, transactOnce and ticketing values against the button's label or
 * hidden state. The service keeps the ticketing, transactOnce and buttonName settings for the
 * whole run, so they are reset after every test.
 */
package com.zenbetra.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.HomeScreenTest;
import com.selsalio.social.LoginSocial;
import com.selsalio.social.R;
import com.selsalio.social.TermsConditionWebView;
import com.selsalio.social.TestService;
import com.selsalio.social.TicketingActivity;
import com.zenbetra.social.helper.GeneralHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining the event from Event Info against the event service replacement: the e-mail / OTP dialog,
 * the other labels and unregistered users, and the Join button's flag table.
 */
@RunWith(RobolectricTestRunner.class)
public class EventInfoJoinTest
{
	/**
	 * Puts the three service settings back to their defaults, so a failed test does not change the
	 * button for the tests after it.
	 */
	@After
	public void resetEvent() throws Exception
	{
		set("ticketing", "0");
		set("transactOnce", "0");
		set("buttonName", "JOIN");
	}

	private static void set(String key, String value) throws Exception
	{
		// Only spaces are escaped, which covers values such as "BUY TICKETS"; every other
		// character goes into the query as written.
		TestService.get("_test/set?key=" + key + "&value=" + value.replace(" ", "%20"));
	}

	/** Signs in the user (null: nobody) with the e-mail and starts the home screen. */
	private static HomeActivity home(String userId, String email) throws Exception
	{
		// Starts the service before the e-mail preference is saved and the home screen asks for
		// the event. An empty e-mail leaves the dialog's field blank.
		TestService.start();
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_email_id", email);
		return HomeScreenTest.start(userId, null);
	}

	private static void click(Dialog dialog, int id) throws Exception
	{
		// Each dialog action may call the service, so 300 ms are given for the answer to reach the
		// main looper.
		dialog.findViewById(id).performClick();
		TestService.settle(300);
	}

	private static String lastOtp(String email) throws Exception
	{
		// The last mail in the service's outbox must be addressed to the given e-mail. Its OTP is
		// what the user would have received.
		JSONArray outbox = new JSONObject(TestService.get("_test/state")).getJSONArray("outbox");
		JSONObject mail = outbox.getJSONObject(outbox.length() - 1);
		assertEquals(email, mail.getString("email"));
		return mail.getString("otp");
	}

	private static String next(HomeActivity activity)
	{
		// Fails with an exception if nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theRightOtpJoinsAndRestartsHome() throws Exception
	{
		// 105 is the only user that joins: the service keeps members for the whole run.
		HomeActivity activity = home("105", "emil@attendee.example");
		// The dialog's e-mail field is filled from the saved preference. Sending switches the
		// dialog from the e-mail pane to the OTP pane.
		activity.findViewById(R.id.btnJoin).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("emil@attendee.example", ((EditText) dialog.findViewById(R.id.etEnterEmail)).getText().toString());
		click(dialog, R.id.tvSendEmail);
		assertEquals(View.GONE, dialog.findViewById(R.id.linearEmailPop).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearOTPPop).getVisibility());
		((EditText) dialog.findViewById(R.id.etEnterOtp)).setText(lastOtp("emil@attendee.example"));
		// The right code marks the user as a community member and restarts HomeActivity. The
		// restarted screen hides Join once its requests finish.
		click(dialog, R.id.tvSendOTP);
		assertEquals("1", new GeneralHelper(activity).loadPreferences("user_community_exist"));
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
		HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
		TestService.settle(1000);
		assertEquals(View.GONE, restarted.findViewById(R.id.btnJoin).getVisibility());
	}

	@Test
	public void emptyFieldsShowTheirMessagesAWrongOtpStaysAndGetAnotherAndTermsWork() throws Exception
	{
		// No saved e-mail, so the first send hits the empty-field message and the dialog stays on
		// the e-mail pane.
		HomeActivity activity = home("103", "");
		activity.findViewById(R.id.btnJoin).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, R.id.tvSendEmail);
		assertEquals("Please enter email id first", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearEmailPop).getVisibility());
		((EditText) dialog.findViewById(R.id.etEnterEmail)).setText("chen@attendee.example");
		click(dialog, R.id.tvSendEmail);
		// Called only for its check that a mail went to this address.
		lastOtp("chen@attendee.example");
		click(dialog, R.id.tvSendOTP);
		assertEquals("Please enter OTP first", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.etEnterOtp)).setText("0000");
		click(dialog, R.id.tvSendOTP);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearOTPPop).getVisibility());
		assertEquals("0", new GeneralHelper(activity).loadPreferences("user_community_exist"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		click(dialog, R.id.tvTermsOTP);
		assertEquals(TermsConditionWebView.class.getName(), next(activity));
		// "Get another" goes back to the e-mail pane. The terms links in both panes open
		// TermsConditionWebView, whose page is then checked.
		click(dialog, R.id.tvGetAnother);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearEmailPop).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.linearOTPPop).getVisibility());
		click(dialog, R.id.tvTermsEmail);
		Intent terms = shadowOf(activity).getNextStartedActivity();
		assertEquals(TermsConditionWebView.class.getName(), terms.getComponent().getClassName());
		TermsConditionWebView page = Robolectric.buildActivity(TermsConditionWebView.class, terms).setup().get();
		assertEquals("https://www.eventplatform.example/terms", shadowOf((WebView) page.findViewById(R.id.hubilo_website)).getLastLoadedUrl());
	}

	@Test
	public void anotherLabelOpensTicketingAndUnregisteredActionsOpenLogin() throws Exception
	{
		set("ticketing", "1");
		set("buttonName", "BUY TICKETS");
		HomeActivity activity = home("101", "asha@attendee.example");
		assertEquals("BUY TICKETS", ((TextView) activity.findViewById(R.id.btnJoin)).getText().toString());
		activity.findViewById(R.id.btnJoin).performClick();
		assertEquals(TicketingActivity.class.getName(), next(activity));
		assertTrue(activity.isFinishing());

		// Clearing the preferences signs the user out. resetEvent runs here too, so the service's
		// settings are back to defaults before the signed-out check.
		RuntimeEnvironment.getApplication().getSharedPreferences(GeneralHelper.PREFERENCES_FILE, Context.MODE_PRIVATE).edit().clear().commit();
		resetEvent();
		activity = home(null, "");
		// Signed out, each of Join, messages and notifications sends the user to LoginSocial.
		for (int id : new int[] {R.id.btnJoin, R.id.ivMessage, R.id.ivNotification}) {
			activity.findViewById(id).performClick();
			assertEquals(LoginSocial.class.getName(), next(activity));
		}
	}

	@Test
	public void joinButtonFollowsTheFlagTable() throws Exception
	{
		// user (102 a member: "1", 101 not: "0", nobody: ""), transactOnce, ticketing -> label, or null: hidden.
		String[][] rows = {
				{"102", "0", "0", null}, {"102", "1", "1", null}, {"102", "0", "1", "BUY MORE TICKETS"},
				{"101", "0", "1", "Tickets"}, {"101", "0", "0", "Tickets"}, {null, "0", "0", "Tickets"}, {null, "0", "1", "Tickets"},
				{"101", "1", "1", "JOIN"}, {"102", "1", "0", "JOIN"}};
		set("buttonName", "Tickets");
		for (String[] row : rows) {
			// The preferences are cleared for each row, so membership saved while checking one row
			// does not carry into the next.
			RuntimeEnvironment.getApplication().getSharedPreferences(GeneralHelper.PREFERENCES_FILE, Context.MODE_PRIVATE).edit().clear().commit();
			set("transactOnce", row[1]);
			set("ticketing", row[2]);
			TextView join = (TextView) home(row[0], "").findViewById(R.id.btnJoin);
			// Names the row in failure messages; row[0] + "" turns a null user into "null".
			String what = String.join(",", row[0] + "", row[1], row[2]);
			assertEquals(what, row[3] == null ? View.GONE : View.VISIBLE, join.getVisibility());
			if (row[3] != null) {
				assertEquals(what, row[3], join.getText().toString());
			}
		}
	}
}
