// Stand-in: OGE's rotation behaviour.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

public class Rotation {
	private final float[] speed;
	public Rotation(float[] speed, OGEContext context) { this.speed = speed; }

	public void dt(SceneObject object, float tpf) {
		for (int i = 0; i < 3; i++)
			object.rotation[i] += speed[i] * tpf;
	}
}
