// Stand-in for Google's ads SDK (play-services-ads), which is not rebuilt here: a view that shows no
// ad and calls no network. It only remembers that it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private boolean loading;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		loading = true;
	}

	/**
	 * Stays true after loadAd, unlike the SDK, where loading ends.
	 */
	public boolean isLoading() {
		return loading;
	}
}
