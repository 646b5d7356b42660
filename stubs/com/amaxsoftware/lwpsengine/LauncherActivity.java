// Stand-in: lwpsengine's launcher screen.
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class LauncherActivity extends Activity {
	public IActivityAdsManager adsManager;

	public abstract Class<?> getSettingsActivityClass();
	protected abstract IActivityAdsManager createAdsManager();
	protected abstract boolean displayAds();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (displayAds())
			adsManager = createAdsManager();
		Button settings = new Button(this);
		settings.setText("Settings");
		settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
		setContentView(settings);
	}
}
