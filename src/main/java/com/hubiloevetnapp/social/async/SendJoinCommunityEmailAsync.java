/*
 * The constructor puts the stored user id, the fixed event id and the given address into a JSON
 * request encoded into the URL; doInBackground calls it and copies the top-level "status" and
 * "msg" into a SendCommuntiyJoinEmail. Whenever the answer is valid JSON the listener receives
 * that object, whatever its status, so the listener must check the status itself; an unparsable
 * answer yields null and no callback.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.SendCommuntiyJoinEmail;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to e-mail a one-time password to the given (Base64) address so that the
 * logged-in user can join the event's community, and hands the answer to the listener.
 */
public class SendJoinCommunityEmailAsync extends AsyncTask<Void, Void, SendCommuntiyJoinEmail> {

	private String url;
	private SendJoinEmailInterface sendJoinEmailInterface;

	public SendJoinCommunityEmailAsync(String emailId, Context context, SendJoinEmailInterface sendJoinEmailInterface) {
		this.sendJoinEmailInterface = sendJoinEmailInterface;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
			// The event id comes from the static UtilityEventApp.EVENT_ID, not from a constructor
			// parameter.
			jsonObject.put("event_id", UtilityEventApp.EVENT_ID);
			jsonObject.put("email", emailId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_SEND_JOIN_COMMUNITY_EMAIL + GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected SendCommuntiyJoinEmail doInBackground(Void... params) {
		try {
			JSONObject jsonObject = new JSONObject(GeneralHelper.callWS(url));
			SendCommuntiyJoinEmail sendCommuntiyJoinEmail = new SendCommuntiyJoinEmail();
			// Missing keys give "", so an answer without "status" still reaches the listener with
			// an empty status.
			sendCommuntiyJoinEmail.setStatus(jsonObject.optString("status"));
			sendCommuntiyJoinEmail.setMsg(jsonObject.optString("msg"));
			return sendCommuntiyJoinEmail;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(SendCommuntiyJoinEmail sendCommuntiyJoinEmail) {
		if (sendCommuntiyJoinEmail != null) {
			sendJoinEmailInterface.onCompleteSendEMail(sendCommuntiyJoinEmail);
		}
	}

	public interface SendJoinEmailInterface {
		void onCompleteSendEMail(SendCommuntiyJoinEmail sendCommuntiyJoinEmail);
	}
}
