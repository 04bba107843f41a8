/*
 * It POSTs the parameters in the request body rather than encoding JSON into the URL.
 * doInBackground writes the form, reads the whole reply as text and copies its top-level "status"
 * and "msg" into a SetMeetingInfo, which onPostExecute passes on. Network and JSON errors both
 * yield null, and then the listener is not called.
 */
package com.hubiloevetnapp.social.async;

import android.os.AsyncTask;

import com.zenbetra.social.been.SetMeetingInfo;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

/**
 * Posts a meeting request as a URL-encoded form and hands the server's status and message to the
 * listener.
 */
public class SetMeetingAsync extends AsyncTask<Void, Void, SetMeetingInfo> {

	private String url;
	private List<NameValuePair> params;
	private SetMeetingInterface setMeetingInterface;

	public SetMeetingAsync(String url, List<NameValuePair> params, SetMeetingInterface setMeetingInterface) {
		this.url = url;
		this.params = params;
		this.setMeetingInterface = setMeetingInterface;
	}

	@Override
	protected SetMeetingInfo doInBackground(Void... voids) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// setDoOutput(true) makes HttpURLConnection send a POST with a request body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			// format joins the pairs as name=value with & and form-encodes them, so the pairs a=1
			// and b=x y become "a=1&b=x+y".
			out.write(URLEncodedUtils.format(params, "UTF-8").getBytes("UTF-8"));
			out.close();
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token.
			Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			// An empty body becomes "", which the JSONObject constructor rejects, giving the null
			// result.
			JSONObject jsonObject = new JSONObject(scanner.hasNext() ? scanner.next() : "");
			scanner.close();
			SetMeetingInfo setMeetingInfo = new SetMeetingInfo();
			setMeetingInfo.setStatus(jsonObject.optString("status"));
			setMeetingInfo.setMessage(jsonObject.optString("msg"));
			return setMeetingInfo;
		} catch (IOException | JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(SetMeetingInfo setMeetingInfo) {
		if (setMeetingInfo != null) {
			setMeetingInterface.getMeetingResponse(setMeetingInfo);
		}
	}

	public interface SetMeetingInterface {
		void getMeetingResponse(SetMeetingInfo setMeetingInfo);
	}
}
