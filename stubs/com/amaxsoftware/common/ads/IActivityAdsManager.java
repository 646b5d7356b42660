// Stand-in: ads library's activity ads manager.
package com.amaxsoftware.common.ads;

public interface IActivityAdsManager {
}
