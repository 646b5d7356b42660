// Stand-in: OGE's drawer.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public interface IDrawer {
	void init(android.content.Context context, OGEContext ogeContext, com.amaxsoftware.oge.utils.Parameters parameters);
	void draw(SceneObject object);
}
