// Stand-in: OGE's lights.
package com.amaxsoftware.oge.lights;

import lombok.Getter;

@Getter
public class Lights {
	@Getter
	public static class DirectionalLight {
		private final float[] direction = new float[3], color = new float[3];
	}

	private final float[] ambientColor = new float[3];
	private final DirectionalLight directionalLight = new DirectionalLight();
}
