// Stand-in for the Mobile Ads SDK (not served by the registries reached here): the banner's place on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * There is no ad network here: nothing is fetched.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
