/*
 * Checks, for each screen through reflection, how the download status and the slideshow advance
 * from a fresh activity, so no state carries over between classes.
 */
package com.lorvaria.phoneprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.pelnenor.R;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that each screen's scan rests on; every screen has its own copy of them.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static final List<Class<? extends Activity>> SCREENS =
			Arrays.asList(MainActivity.class, MainActivity2Kerbal.class, MainActivity3Kerbal.class);

	@Test
	public void fileDownloadStatusStepsByTwoToOneHundredThenStays() throws Exception {
		for (Class<? extends Activity> screen : SCREENS) {
			// Only constructed, not set up: the status method needs no views.
			Activity activity = Robolectric.buildActivity(screen).get();
			Method status = screen.getMethod("fileDownloadStatus");
			for (int step = 1; step <= 50; step++) {
				// The n-th call must return 2n, so the fiftieth returns 100.
				assertEquals(screen.getSimpleName(), 2 * step, status.invoke(activity));
			}
			// A fifty-first call still returns 100, not 102.
			assertEquals(screen.getSimpleName(), 100, status.invoke(activity));
		}
	}

	@Test
	public void slideshowRunsForwardAndBackThenWraps() throws Exception {
		// Eight frames: up to splash4, back down to splash0, then splash0 again at the wrap.
		List<Integer> order = Arrays.asList(R.drawable.splash0, R.drawable.splash1, R.drawable.splash2,
				R.drawable.splash4, R.drawable.splash2, R.drawable.splash1, R.drawable.splash0, R.drawable.splash0);
		for (Class<? extends Activity> screen : SCREENS) {
			// Set up so the layout, and imageView1 in it, exists before any frame is set.
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			Method slide = screen.getDeclaredMethod("AnimateandSlideShow");
			slide.setAccessible(true);
			for (int frame = 0; frame < order.size(); frame++) {
				slide.invoke(activity);
				ImageView image = activity.findViewById(R.id.imageView1);
				// Compares the resource id each shown drawable was created from.
				assertEquals(screen.getSimpleName() + " frame " + frame, (int) order.get(frame),
						shadowOf(image.getDrawable()).getCreatedFromResId());
			}
		}
	}
}
