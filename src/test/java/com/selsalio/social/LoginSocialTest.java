/*
 * Drives the sign-in screen under Robolectric against the local service started by TestService.
 * setUp starts the service and builds a fresh activity for each test. signIn then types into both
 * fields, clicks sign-in and waits. The tests check what sign-in left behind: saved preferences,
 * the registration flag, the stored profile, toasts and the next started activity.
 */
package com.selsalio.social;

import android.widget.EditText;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.social_detail.CustomPreff;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginSocialTest
{
	/**
	 * Rebuilt before every test, so one test's typed fields and recorded started activities never
	 * reach another.
	 */
	private LoginSocial activity;

	@Before
	public void setUp()
	{
		TestService.start();
		// setup() takes the activity through create, start and resume, so its views exist before
		// signIn looks them up; the service is started first because the screen talks to it.
		activity = Robolectric.buildActivity(LoginSocial.class).setup().get();
	}

	/**
	 * Callers may read results only after this returns, because the click's outcome arrives from a
	 * service request.
	 */
	private void signIn(String email, String password) throws Exception
	{
		((EditText) activity.findViewById(R.id.etLoginEmail)).setText(email);
		((EditText) activity.findViewById(R.id.etLoginPassword)).setText(password);
		activity.findViewById(R.id.btnSignIn).performClick();
		// Without settling, the assertions could run before the service answers and before
		// preferences or toasts are written.
		TestService.settle(500);
	}

	@Test
	public void signInStoresTheUserAndOpensHome() throws Exception
	{
		signIn("chen@attendee.example", "chen123");
		GeneralHelper helper = new GeneralHelper(activity);
		// 103 is the id the service holds for this email; every value, the yes and true flags
		// included, is read back as a string.
		assertEquals("103", helper.loadPreferences("logged_in_user_id"));
		assertEquals("chen@attendee.example", helper.loadPreferences("logged_in_email_id"));
		assertEquals("yes", helper.loadPreferences("is_user_login_preff"));
		assertEquals("true", helper.loadPreferences("custom_login"));
		assertTrue(new UsaerLoginPreferenceUtil(activity).isRegisterCompleately());
		CustomPreff customPreff = new CustomPreff(activity);
		assertEquals("Chen Li chen@attendee.example", customPreff.getFirstName() + " " + customPreff.getLastName() + " " + customPreff.getEmail());
		// Robolectric only records the intent here; HomeActivity is not actually run.
		assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anEmptyFieldSendsNothingAndAWrongPasswordShowsTheServiceMessage() throws Exception
	{
		// Had the empty password been sent, the service's refusal would replace this toast.
		signIn("chen@attendee.example", "");
		assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
		signIn("chen@attendee.example", "wrong");
		assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
		// The refused sign-in leaves the user id unset, which loadPreferences reports as an empty
		// string.
		assertEquals("", new GeneralHelper(activity).loadPreferences("logged_in_user_id"));
		// Null means neither attempt started another activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
