/*
 * Launches whichever activity the manifest marks as launcher, found by resolving a MAIN/LAUNCHER
 * intent for this package, with the local service started. It then gives the main looper about
 * five seconds of real time to run posted work. Next it prints the visible texts and renders the
 * decor view into a 480 by 800 PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.selsalio.social;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would: `mvn -q test -Dtest=StartApp` launches the manifest's launcher
 * activity under Robolectric against the event service replacement, lets its work finish, prints the texts on screen and writes
 * target/screenshot.png. Surefire's default patterns skip this class in `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		TestService.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; if no launcher is declared, get(0) throws
		// IndexOutOfBoundsException and the test fails.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends android.app.Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class);
		android.app.Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
		// Fifty rounds of a 100 ms sleep followed by idle() let background requests finish and
		// their posted results run on the main looper.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		View root = activity.getWindow().getDecorView();
		printTexts(root);
		// Measured and laid out explicitly at 480x800 so the decor view has a size before it is
		// drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory has to exist already, as it does under a Maven build.
		try (FileOutputStream out = new FileOutputStream(new File("target/screenshot.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
	}

	/**
	 * A hidden or gone view is skipped together with all its children, and empty texts are not
	 * printed.
	 */
	private static void printTexts(View view)
	{
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
