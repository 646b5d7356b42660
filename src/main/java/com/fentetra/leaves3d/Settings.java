/*
 * Settings screen for the wallpaper. It edits the same cached manager the renderer reads, obtained
 * through API.getSettings with the application context, and shows ads through a Google Play
 * Services ads manager.
 */
package com.fentetra.leaves3d;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

/**
 * To change or add settings, edit the "settings.xml" file.
 */
public class Settings extends SettingsActivity {

    @Override
    public SettingsManager getSettingsManager() {
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000"
                , "ca-app-pub-0000000000000000/1111111111");
    }

    @Override
    protected boolean displayAds() {
        return true;
    }

}
