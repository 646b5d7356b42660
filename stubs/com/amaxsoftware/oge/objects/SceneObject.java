// Stand-in: OGE's object.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.resources.models.Model;
import java.util.*;
import lombok.*;

@Getter
@RequiredArgsConstructor
public class SceneObject {
	private final OGEContext scene;
	@Setter @NonNull
	private Model model;
	@Setter @NonNull
	public IDrawer modelDrawer;
	private final List<Rotation> behaviours = new ArrayList<>();
	public final float[] position = new float[3], rotation = new float[3];
	public float scale = 1;
	@Setter
	public long lifeTime, lParam1, lParam2;

	public float[] getModelMatrix() {
		float[] m = new float[16];
		Matrix.setIdentityM(m, 0);
		Matrix.translateM(m, 0, position[0], position[1], position[2]);
		for (int i = 0; i < 3; i++)
			Matrix.rotateM(m, 0, rotation[i], i == 0 ? 1 : 0, i == 1 ? 1 : 0, i == 2 ? 1 : 0);
		Matrix.scaleM(m, 0, getScale(), getScale(), getScale());
		return m;
	}

	public void dt(float tpf) {
		for (Rotation behaviour : behaviours)
			behaviour.dt(this, tpf);
		modelDrawer.draw(this);
	}
}
