// Stand-in for Google Mobile Ads' AdSize: SMART_BANNER is a full-width bar 50 dp high.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * The height is fixed at 50 dp, unlike the real one, which varies with screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
