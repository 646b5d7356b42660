// Stand-in: OGE's resources.
package com.amaxsoftware.oge.resources;

import android.content.Context;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.*;
import com.amaxsoftware.oge.utils.*;
import java.util.*;

public class Resources {
	public enum EDefaultDrawers { SPRITE }

	// The engine's own drawing is not stood in for.
	private final IDrawer spriteDrawer = new IDrawer() {
		public void init(Context context, OGEContext ogeContext, Parameters parameters) {}
		public void draw(SceneObject object) {}
	};

	public final Map<String, Integer> textures = new HashMap<>();
	public final Map<String, IDrawer> drawers = new HashMap<>();
	public int getTexture(String name) { return textures.get(name); }
	public IDrawer getDrawer(String name) { return drawers.get(name); }
	public IDrawer getDefaultDrawer(EDefaultDrawers type) { return spriteDrawer; }
}
