// Stand-in: OGE's object configurator.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class AObjectConfigurator {
	public AObjectConfigurator(com.amaxsoftware.oge.utils.Parameters objectParameters, OGEContext context) {}

	public abstract void configurate(SceneObject object, OGEContext context);
	public abstract AObjectConfigurator copy();
}
