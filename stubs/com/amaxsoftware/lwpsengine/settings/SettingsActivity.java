// Stand-in: lwpsengine's settings screen.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;
import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class SettingsActivity extends Activity {
	public IActivityAdsManager adsManager;

	public abstract SettingsManager getSettingsManager();
	protected abstract IActivityAdsManager createAdsManager();
	protected abstract boolean displayAds();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (displayAds())
			adsManager = createAdsManager();
		SettingsManager manager = getSettingsManager();
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (SettingsManager.Item item : manager.items) {
			TextView title = new TextView(this);
			int id = getResources().getIdentifier(item.title.substring(1), "string", getPackageName());
			title.setText(item.title.startsWith("@") ? getString(id) : item.title);
			list.addView(title);
			list.addView(item.createView(this, () -> manager.preferences.edit().putString(item.key, item.value).apply()));
		}
		setContentView(list);
	}
}
