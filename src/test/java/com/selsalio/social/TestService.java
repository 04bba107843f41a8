package com.selsalio.social;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the event service replacement (stubs/event_service.py) once per test JVM on the port of
 * the eventapp.domain setting that the build gives the tests.
 */
public final class TestService
{
	private TestService()
	{
	}

	public static synchronized String start()
	{
		String domain = System.getProperty("eventapp.domain");
		if (System.getProperty("eventapp.service") == null) {
			try {
				final Process process = new ProcessBuilder("python3", new File("stubs/event_service.py").getAbsolutePath(),
						String.valueOf(new URL(domain).getPort())).redirectErrorStream(true).start();
				Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
				String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
				if (line == null || !line.contains("listening")) {
					throw new IllegalStateException("event service did not start: " + line);
				}
				System.setProperty("eventapp.service", "started");
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return domain;
	}

	/** The service's answer to a GET of the given path (for example "_test/state"). */
	public static String get(String path) throws Exception
	{
		try (Scanner scanner = new Scanner(new URL(start() + path).openStream(), "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}

	/** Lets the app's background work finish: idles the main looper until the time is up. */
	public static void settle(long millis) throws InterruptedException
	{
		for (long waited = 0; waited < millis; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
