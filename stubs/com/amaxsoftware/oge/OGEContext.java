// Stand-in: OGE's context.
package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.Matrix;
import com.amaxsoftware.oge.context.*;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.*;
import com.amaxsoftware.oge.objects.sprite.SpriteModelFactory;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.utils.Parameters;
import java.util.*;
import lombok.*;

@Getter
@RequiredArgsConstructor
public class OGEContext {
	@Getter
	public static class Eye {
		private final float[] position = new float[3];
	}

	@RequiredArgsConstructor
	public static class Group {
		public final List<SceneObject> objects = new ArrayList<>();
		@Setter
		public boolean enabled = true;
		private final AObjectConfigurator configurator;
		private final IDrawer drawer;
		private final Parameters p;
	}

	public static class RandomObjects extends HashMap<String, Group> {
		public Group getGroup(String name) { return get(name); }
	}

	private final Context context;
	private final Random random = new Random();
	private final Map<String, SceneObject> objects = new LinkedHashMap<>();
	private final Resources resources = new Resources();
	private final RandomObjects randomObjects = new RandomObjects();
	private final List<ASceneBehaviour> sceneBehaviours = new ArrayList<>();
	private final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<>();
	private final Lights lights = new Lights();
	private final Eye eye = new Eye();
	private final float[] projectionMatrix = new float[16];

	public float[] getViewMatrix() {
		float[] view = new float[16];
		Matrix.setLookAtM(view, 0, eye.position[0], eye.position[1], eye.position[2], 0, 0, 0, 0, 1, 0);
		return view;
	}

	public void dt(long now, int elapsedMillis) {
		float tpf = elapsedMillis / 1000f;
		for (ASceneBehaviour behaviour : sceneBehaviours)
			behaviour.dt(this, now, elapsedMillis, tpf);
		for (SceneObject object : objects.values())
			object.dt(tpf);
		for (Group g : randomObjects.values()) {
			g.objects.removeIf(object -> (object.lifeTime += elapsedMillis) > g.p.getFloat("lifeTime"));
			if (g.enabled && g.objects.size() < g.p.getFloat("count")) {
				float size = g.p.getFloat("size");
				SceneObject object = new SceneObject(this, SpriteModelFactory.createModel(size, size, 0, 0, 0, 1, 1, 1, 1), g.drawer);
				object.position[0] = (random.nextFloat() - 0.5f) * 800;
				object.position[1] = 450;
				object.position[2] = -random.nextFloat() * 450;
				g.configurator.configurate(object, this);
				g.objects.add(object);
			}
			for (SceneObject object : g.objects) {
				object.position[1] -= g.p.getFloat("speed") * tpf;
				object.dt(tpf);
			}
		}
	}
}
