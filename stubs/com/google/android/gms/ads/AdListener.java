// Stand-in for the Mobile Ads SDK (not served by the registries reached here): ad events, overridden by the caller.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
