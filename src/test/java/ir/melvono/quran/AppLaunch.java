/*
 * Launches the app as a user would: it builds the splash screen and lets its delayed work run,
 * then builds the home screen from the intent the splash started. It prints every visible text of
 * that screen and renders the window into a PNG. The static block starts the ContentServer once
 * per JVM and publishes its base URL before any app class reads it.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ContentServer;

/**
 * The start: runs the app under Robolectric from its launcher, prints what the home screen shows
 * and saves a picture of it to target/screen.png. Run with mvn test -Dtest=AppLaunch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
	/**
	 * Other test classes touch this field to force the static block below to run.
	 */
	static final ContentServer SERVER;

	static {
		try {
			SERVER = ContentServer.start(new File("target/content"));
		} catch (IOException e) {
			// A static initializer cannot throw a checked exception, so the IOException is wrapped
			// and loading the class fails.
			throw new ExceptionInInitializerError(e);
		}
		// AppPaths reads it once, when first used.
		System.setProperty("quran.baseUrl", SERVER.baseUrl());
	}

	@Test
	public void start() throws IOException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advancing the paused looper's clock by 3 seconds runs work the splash posted with a
		// delay within that time, including its start of the next screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Building from the splash's own intent gives the home screen the extras a real launch
		// would.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(getMainLooper()).idle();

		View decor = main.getWindow().getDecorView();
		// Under Robolectric the window may not be laid out yet; a width of 0 would make
		// createBitmap throw, so the decor is measured and laid out at the display's exact size.
		if (decor.getWidth() == 0) {
			DisplayMetrics dm = main.getResources().getDisplayMetrics();
			decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
		}
		System.out.println("Home screen (" + main.getClass().getSimpleName() + "):");
		printTexts(decor);

		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing into an ARGB_8888 bitmap captures the whole view tree as it is laid out.
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	/** Prints the text of every shown TextView; a list's children are the rows on screen. */
	private static void printTexts(View view) {
		// A hidden or gone view is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Blank or whitespace-only texts are left out of the printout.
			if (text != null && text.toString().trim().length() > 0) {
				System.out.println("  " + text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
