// Stand-in: OGE's sprite.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.*;
import com.amaxsoftware.oge.resources.models.Model;
import lombok.Setter;

public class Sprite extends SceneObject {
	@Setter
	private float scaleMultiplier;
	public Sprite(OGEContext scene, Model model, IDrawer drawer) { super(scene, model, drawer); }
	public void setTexture(int texture) { getModel().setTexture(texture); }
	public float getScale() { return scale * scaleMultiplier; }

	public void setModel(Model model) {
		model.setTexture(getModel().getTexture());
		super.setModel(model);
	}
}
