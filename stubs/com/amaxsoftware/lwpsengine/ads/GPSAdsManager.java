// Stand-in: lwpsengine's ads manager; shows no ads.
package com.amaxsoftware.lwpsengine.ads;

@lombok.AllArgsConstructor
public class GPSAdsManager implements com.amaxsoftware.common.ads.IActivityAdsManager {
	public final String bannerUnitId, interstitialUnitId;
}
