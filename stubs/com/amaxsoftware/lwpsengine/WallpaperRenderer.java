// Stand-in: lwpsengine's wallpaper renderer.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import com.amaxsoftware.oge.OGEContext;
import lombok.Getter;

@Getter
public abstract class WallpaperRenderer {
	private final Context context;
	private final OGEContext ogeContext;

	public WallpaperRenderer(Context context, OGEWallpaper service) {
		this.context = context;
		ogeContext = new OGEContext(context);
	}

	public abstract void initialize(OGEContext c);
	public abstract void update();
}
