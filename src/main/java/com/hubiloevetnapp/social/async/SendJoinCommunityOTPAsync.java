/*
 * The flow matches SendJoinCommunityEmailAsync with the code added to the request: user id, fixed
 * event id, address and otp are encoded into the URL, and the top-level "status" of the answer is
 * copied into a SendCommuntiyJoinOTP. Any parsed answer reaches the listener, success or not, so
 * the caller decides from the status; an unparsable one gives null and no callback.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.SendCommuntiyJoinOTP;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the one-time password the user received at the given (Base64) address; on success the
 * server adds the logged-in user to the event's community. The answer goes to the listener.
 */
public class SendJoinCommunityOTPAsync extends AsyncTask<Void, Void, SendCommuntiyJoinOTP> {

	private String url;
	private SendJoinOTPInterface sendJoinOTPInterface;

	public SendJoinCommunityOTPAsync(String emailId, Context context, SendJoinOTPInterface sendJoinOTPInterface, String otpCode) {
		this.sendJoinOTPInterface = sendJoinOTPInterface;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
			jsonObject.put("event_id", UtilityEventApp.EVENT_ID);
			jsonObject.put("email", emailId);
			jsonObject.put("otp", otpCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_SEND_JOIN_COMMUNITY_OTP + GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected SendCommuntiyJoinOTP doInBackground(Void... params) {
		try {
			JSONObject jsonObject = new JSONObject(GeneralHelper.callWS(url));
			SendCommuntiyJoinOTP sendCommuntiyJoinOTP = new SendCommuntiyJoinOTP();
			// Only "status" is read, so any "msg" in the answer is dropped and the listener cannot
			// show the server's text.
			sendCommuntiyJoinOTP.setStatus(jsonObject.optString("status"));
			return sendCommuntiyJoinOTP;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(SendCommuntiyJoinOTP sendCommuntiyJoinOTP) {
		if (sendCommuntiyJoinOTP != null) {
			// The listener method shares the onCompleteSendEMail name with the e-mail step's
			// interface but receives the OTP result.
			sendJoinOTPInterface.onCompleteSendEMail(sendCommuntiyJoinOTP);
		}
	}

	public interface SendJoinOTPInterface {
		void onCompleteSendEMail(SendCommuntiyJoinOTP sendCommuntiyJoinEmail);
	}
}
