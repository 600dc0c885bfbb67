package com.lorvaria.phoneprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelnenor.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The screens as the app joins them: launch intent, screen 1, screen 2, screen 3, screen 2.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launchShowsScreenOneAndItsInterstitial() throws Exception {
		Activity activity = Launch.start();

		assertEquals(MainActivity.class, activity.getClass());
		assertEquals(activity.getString(R.string.textPourButton1), ((Button) activity.findViewById(R.id.bscan)).getText());
		assertTrue(activity.findViewById(R.id.imageView1).isShown());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertTrue(activity.findViewById(R.id.adView).isShown());
		assertEquals("show " + activity.getString(R.string.admob_intersitialid),
				ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void screenOneScansThenOpensScreenTwo() throws Exception {
		Activity activity = Launch.start();

		assertEquals(MainActivity2Kerbal.class.getName(), scan(activity).getComponent().getClassName());
		// The slideshow has shown its frames meanwhile.
		assertTrue(((MainActivity) activity).currentimageindex > 0);
	}

	@Test
	public void screenTwoShowsItsLabelsThenOpensScreenThree() throws Exception {
		labelsThenNextScreen(MainActivity2Kerbal.class, R.string.textPourActivity2, R.string.textPourButton2, MainActivity3Kerbal.class);
	}

	@Test
	public void screenThreeShowsItsLabelsThenOpensScreenTwo() throws Exception {
		labelsThenNextScreen(MainActivity3Kerbal.class, R.string.textPourActivity3, R.string.textPourButton3, MainActivity2Kerbal.class);
	}

	@Test
	public void cancelledScansAndLeftScreensStopTheirWork() throws Exception {
		for (Class<? extends Activity> screen : RulesTest.SCREENS) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity activity = controller.get();
			Field status = screen.getDeclaredField("progressBarStatus");
			status.setAccessible(true);
			Field frames = screen.getField("currentimageindex");
			// A tap cancelled after a second: the scan stays where it was cancelled.
			activity.findViewById(R.id.bscan).performClick();
			run(1000);
			ShadowDialog.getLatestDialog().cancel();
			run(100);
			int cancelledAt = status.getInt(activity);
			run(2400);
			assertEquals(screen.getSimpleName(), cancelledAt, status.getInt(activity));
			// Frames come 0.7 s and 2.7 s after each tap; the first tap's timer would add two more.
			activity.findViewById(R.id.bscan).performClick();
			run(3500);
			assertTrue(screen.getSimpleName(), frames.getInt(activity) <= 4);
			// Leaving the screen during the second scan stops both the scan and the slideshow.
			controller.pause().stop().destroy();
			run(100);
			cancelledAt = status.getInt(activity);
			int shown = frames.getInt(activity);
			run(2500);
			assertEquals(screen.getSimpleName(), cancelledAt, status.getInt(activity));
			assertEquals(screen.getSimpleName(), shown, frames.getInt(activity));
			assertNull(screen.getSimpleName(), shadowOf(activity).peekNextStartedActivity());
		}
	}

	/**
	 * Starts a screen with the intent that the screen before it sends, checks its labels, and scans.
	 */
	private static void labelsThenNextScreen(Class<? extends Activity> screen, int text, int button,
			Class<? extends Activity> next) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();

		assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.textView1)).getText());
		assertEquals(activity.getString(button), ((Button) activity.findViewById(R.id.bscan)).getText());
		assertEquals(next.getName(), scan(activity).getComponent().getClassName());
	}

	/**
	 * Taps the button and lets the main looper run until the dialog, having reached 100, is gone
	 * and the next screen is started. Returns the intent of that screen.
	 */
	private static Intent scan(Activity activity) throws InterruptedException {
		activity.findViewById(R.id.bscan).performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.wait_text) + activity.getString(R.string.wait_text1) + "...",
				shadowOf(dialog).getMessage().toString());
		long deadline = System.currentTimeMillis() + 60000;
		while (dialog.isShowing() || shadowOf(activity).peekNextStartedActivity() == null) {
			assertTrue("no next screen within 60 s", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(100, dialog.getProgress());
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Lets the main looper run for the given time, so that the worker and timer threads' posts run.
	 */
	private static void run(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
