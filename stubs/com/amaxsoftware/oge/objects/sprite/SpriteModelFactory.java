// Stand-in: OGE's sprite grids.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.resources.models.Model;

public class SpriteModelFactory {
	private static final int[] CORNERS = {0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1};

	public static Model createModel(float width, float height, float x, float y, float z, float u, float v, int columns, int rows) {
		int count = columns * rows * 6;
		float[] positions = new float[count * 3], textureCoords = new float[count * 2], normals = new float[count * 3];
		for (int n = 0; n < count; n++) {
			float s = (n / 6 % columns + CORNERS[n % 6 * 2]) / (float) columns;
			float t = (n / 6 / columns + CORNERS[n % 6 * 2 + 1]) / (float) rows;
			positions[n * 3] = (s - 0.5f) * width;
			positions[n * 3 + 1] = (0.5f - t) * height;
			textureCoords[n * 2] = s;
			textureCoords[n * 2 + 1] = t;
			normals[n * 3 + 2] = 1;
		}
		return new Model(positions, textureCoords, normals);
	}
}
