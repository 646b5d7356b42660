// Stand-in: lwpsengine's on/off settings item.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public abstract class CheckBoxItem extends SettingsManager.Item {
	public boolean getState() { return Boolean.parseBoolean(value); }

	public View createView(Context context, Runnable changed) {
		CheckBox box = new CheckBox(context);
		box.setChecked(getState());
		box.setOnCheckedChangeListener((v, checked) -> {
			value = String.valueOf(checked);
			changed.run();
		});
		return box;
	}
}
