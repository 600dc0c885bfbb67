package com.lorvaria.phoneprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.pelnenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and prints the first
 * screen and its log. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = start();
		Button bscan = activity.findViewById(R.id.bscan);
		System.out.println("Screen: " + activity.getClass().getName());
		System.out.println("Button: " + bscan.getText());
		System.out.println("Image: " + activity.findViewById(R.id.imageView1));
		System.out.println("Ad banner: " + activity.findViewById(R.id.adView));
	}

	/**
	 * Starts the activity of the app's launch intent and lets its main looper run.
	 */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
