// Stand-in: OGE's model.
package com.amaxsoftware.oge.resources.models;

import java.nio.*;
import lombok.*;

@Getter
public class Model {
	private final FloatBuffer vertexBuffer, textureCoordsBuffer, normalBuffer;
	private final int trianglesCount;
	private final float specularCoefficient = 16;
	@Setter
	private int texture;

	public Model(float[] positions, float[] textureCoords, float[] normals) {
		vertexBuffer = buffer(positions);
		textureCoordsBuffer = buffer(textureCoords);
		normalBuffer = buffer(normals);
		trianglesCount = positions.length / 9;
	}

	private static FloatBuffer buffer(float[] values) {
		return ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).position(0);
	}
}
