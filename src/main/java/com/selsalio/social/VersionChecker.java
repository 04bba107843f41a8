package com.selsalio.social;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the app version published on the store page (system property "store.url", by default
 * the app's market page); the body of the page, trimmed, is the version.
 */
public class VersionChecker extends AsyncTask<String, Void, String> {

	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.selsalio.social";

	/**
	 * Returns the published version, or "" when the page cannot be read (the caller compares the
	 * result without a null check).
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("store.url", STORE_URL)).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return "";
				Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
				return scanner.hasNext() ? scanner.next().trim() : "";
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
