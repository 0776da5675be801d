// Stand-in for Google's ads SDK (play-services-ads), which is not rebuilt here: a request that carries
// nothing, built as the app builds it.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * The public Builder also has setters; here only build.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
