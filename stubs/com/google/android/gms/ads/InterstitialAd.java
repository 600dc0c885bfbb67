// Stand-in for the Mobile Ads SDK (not served by the registries reached here): a full-screen ad with nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * As with the real SDK the load ends later: it is reported from the main looper, so a listener
	 * set after this call still hears it.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * There is no ad to display: a log line names the ad unit that was asked for.
	 */
	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
