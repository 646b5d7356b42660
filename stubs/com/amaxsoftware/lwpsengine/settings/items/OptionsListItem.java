// Stand-in: lwpsengine's options item; options="key:Title,...".
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.view.View;
import android.widget.*;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import java.util.*;

public abstract class OptionsListItem extends SettingsManager.Item {
	private String options;
	private boolean multiple;

	public List<String> getSelectedKeys() { return value.isEmpty() ? List.of() : Arrays.asList(value.split(",")); }

	public View createView(Context context, Runnable changed) {
		RadioGroup group = new RadioGroup(context);
		String[] keys = options.replaceAll(":[^,]*", "").split(","), titles = options.replaceAll("[^,]*:", "").split(",");
		for (int i = 0; i < keys.length; i++) {
			CompoundButton button = multiple ? new CheckBox(context) : new RadioButton(context);
			button.setText(titles[i]);
			group.addView(button);
			button.setChecked(getSelectedKeys().contains(keys[i]));
			button.setOnCheckedChangeListener((v, checked) -> {
				List<String> selected = new ArrayList<>();
				for (int k = 0; k < keys.length; k++)
					if (((CompoundButton) group.getChildAt(k)).isChecked())
						selected.add(keys[k]);
				value = String.join(",", selected);
				changed.run();
			});
		}
		return group;
	}
}
