// Stand-in: lwpsengine's number settings item.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.view.View;
import android.widget.*;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public abstract class SeekbarItem extends SettingsManager.Item {
	private int min, max;
	private TextView description;

	public int getValue() { return Integer.parseInt(value); }
	public void updateSeekbarDescription(int value) { setSeekBarDescription(value + ""); }
	public void setSeekBarDescription(String text) { description.setText(text); }

	public View createView(Context context, Runnable changed) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		SeekBar bar = new SeekBar(context);
		bar.setMax(max - min);
		bar.setProgress(getValue() - min);
		description = new TextView(context);
		updateSeekbarDescription(getValue());
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				value = min + progress + "";
				updateSeekbarDescription(min + progress);
				changed.run();
			}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
		layout.addView(bar);
		layout.addView(description);
		return layout;
	}
}
