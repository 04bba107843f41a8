/*
 * The button checks that both fields are filled, then runs LoginAsync with this activity as
 * listener, and onLogin receives the parsed answer on the main thread. On a "Success" status it
 * saves the user's id and e-mail in GeneralHelper preferences, marks login and registration as
 * done in UsaerLoginPreferenceUtil, stores names and e-mail in CustomPreff, and replaces itself
 * with HomeActivity. Any other status shows the server's "msg", and an unparsable answer never
 * reaches onLogin.
 */
package com.selsalio.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hubiloevetnapp.social.async.LoginAsync;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.social_detail.CustomPreff;

import org.json.JSONObject;

/**
 * Sign-in screen shown when no user is logged in: signs in with e-mail and password, stores the
 * user's id, e-mail and names as the signed-in user and opens HomeActivity.
 */
public class LoginSocial extends AppCompatActivity implements LoginAsync.LoginInterface {

	private EditText etLoginEmail, etLoginPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		etLoginEmail = (EditText) findViewById(R.id.etLoginEmail);
		etLoginPassword = (EditText) findViewById(R.id.etLoginPassword);
		findViewById(R.id.btnSignIn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the e-mail is trimmed; the password is sent exactly as typed, spaces
				// included.
				String email = etLoginEmail.getText().toString().trim();
				String password = etLoginPassword.getText().toString();
				if (email.length() == 0 || password.length() == 0) {
					Toast.makeText(LoginSocial.this, "Please enter email and password", Toast.LENGTH_SHORT).show();
				} else {
					new LoginAsync(email, password, LoginSocial.this).execute();
				}
			}
		});
	}

	@Override
	public void onLogin(JSONObject answer) {
		// The status match ignores case, so "success" also counts.
		if (answer.optString("status").equalsIgnoreCase("Success")) {
			JSONObject data = answer.optJSONObject("data");
			GeneralHelper generalHelper = new GeneralHelper(this);
			// Tasks such as GetRecentMessageListAsync read "logged_in_user_id" when they are
			// constructed, so it must be saved before any of them are made.
			generalHelper.savePreferences("logged_in_user_id", data.optString("user_id"));
			generalHelper.savePreferences("logged_in_email_id", data.optString("email"));
			generalHelper.savePreferences("is_user_login_preff", "yes");
			UsaerLoginPreferenceUtil usaerLoginPreferenceUtil = new UsaerLoginPreferenceUtil(this);
			usaerLoginPreferenceUtil.saveRegisterCompleately(true);
			usaerLoginPreferenceUtil.setCustomLogin(true);
			CustomPreff customPreff = new CustomPreff(this);
			customPreff.setFirstName(data.optString("firstname"));
			customPreff.setLastName(data.optString("lastname"));
			customPreff.setEmail(data.optString("email"));
			startActivity(new Intent(this, HomeActivity.class));
			// finish removes the sign-in screen so that Back from HomeActivity does not return to
			// it.
			finish();
		} else {
			Toast.makeText(this, answer.optString("msg"), Toast.LENGTH_LONG).show();
		}
	}
}
