// Stand-in: lwpsengine's settings manager.
package com.amaxsoftware.lwpsengine.settings;

import android.content.*;
import android.view.View;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.oge.OGEContext;
import java.util.*;
import lombok.Setter;

public class SettingsManager {
	@Setter
	public abstract static class Item {
		public String key, title, value;

		public abstract View createView(Context context, Runnable changed);
		public abstract void apply(OGEContext c);
	}

	public List<Item> items = new ArrayList<>();
	SharedPreferences preferences;

	public void setWorkType(EWorkType workType) {}

	public void init() {
		for (Item item : items)
			item.value = preferences.getString(item.key, item.value);
	}

	public void apply(OGEContext c) {
		for (Item item : items)
			item.apply(c);
	}
}
