/*
 * Bends the texture lookups of a textured mesh so that each stored touch point sends out a ring.
 * setWaterPoints writes the point count into the vertex shader and compiles it, then trims or pads
 * the shared touch stack to that count. draw reads that many entries and packs each as x, y and
 * age in seconds. It uploads them, with the matrix and WAVE_POWER, and then draws. draw needs a
 * successful setWaterPoints first, and init tries one with five points.
 */
package com.fentetra.leaves3d;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Stack;

/** Draws the background with a ring spreading and fading from each touch. */
public class WaterShader implements IDrawer {

	/**
	 * Read on every draw, so a change shows on the next frame; it scales the displacement
	 * linearly, and 0 leaves the texture undistorted.
	 */
	public static float WAVE_POWER = 1f;
	public static final Touches touches = new Touches();

	/** A touch at a texture point; time is System.currentTimeMillis(). */
	public record Touch(float x, float y, long time) {
	}

	/** One touch per water point, the newest at index 0. */
	public static class Touches {
		/**
		 * Stack is a Vector, so draw reads it by index from 0; push and pop work at the highest
		 * index and leave lower entries in place.
		 */
		public final Stack<Touch> touches = new Stack<>();
	}

	// u_touches holds each touch's x, y and age in seconds.
	private static final String VERTEX = """
			uniform mat4 u_MVP_Matrix;
			uniform vec3 u_touches[POINTS];
			uniform float u_wavePower;
			attribute vec4 a_position;
			attribute vec2 a_textureCoords;
			varying vec2 v_uv;
			void main() {
				v_uv = a_textureCoords;
				for (int i = 0; i < POINTS; i++) {
					vec2 d = a_textureCoords - u_touches[i].xy;
					float ring = length(d) - 0.3 * u_touches[i].z;
					v_uv += d * sin(ring * 60.0) * exp(-abs(ring) * 20.0) * u_wavePower / (50.0 + 150.0 * u_touches[i].z);
				}
				gl_Position = u_MVP_Matrix * a_position;
			}""";
	/**
	 * The displacement is computed per vertex and interpolated across each triangle, so a finer
	 * mesh gives smoother rings.
	 */
	private static final String FRAGMENT = """
			precision mediump float;
			uniform sampler2D u_texture;
			varying vec2 v_uv;
			void main() { gl_FragColor = texture2D(u_texture, v_uv); }""";

	/**
	 * Zero until a program builds; OpenGL ES ignores a delete of program 0, so the first
	 * replacement is harmless.
	 */
	private int mProgram;
	private int mWaterPoints;

	@Override
	public void init(Context context, OGEContext ogeContext, Parameters parameters) {
		// The parameters are not read.
		setWaterPoints(5);
	}

	public int getWaterPointsCount() {
		return mWaterPoints;
	}

	/** False, keeping the old program, when the one for count points does not build. */
	public boolean setWaterPoints(int count) {
		// POINTS is replaced as text in both the array size and the loop bound, because GLSL ES
		// needs a constant there; a count of 0 gives a zero-length array, which GLSL rejects. draw
		// uses attribute locations 0 and 1 in this array's order.
		int program = GLESUitls.makeProgram(VERTEX.replace("POINTS", "" + count),
				FRAGMENT, new String[]{"a_position", "a_textureCoords"});
		// On failure the old program, the count and the stack stay as they were.
		if (program == 0)
			return false;
		GLES20.glDeleteProgram(mProgram);
		mProgram = program;
		mWaterPoints = count;
		// Trimming 5 points to 2 pops indices 4, 3 and 2. Padding adds touches at time 0, whose
		// age in draw is the whole epoch time in seconds, so their amplitude is near zero.
		while (touches.touches.size() > count)
			touches.touches.pop();
		while (touches.touches.size() < count)
			touches.touches.push(new Touch(0, 0, 0));
		return true;
	}

	@Override
	public void draw(SceneObject object) {
		float[] points = new float[mWaterPoints * 3];
		for (int i = 0; i < mWaterPoints; i++) {
			Touch touch = touches.touches.get(i);
			points[i * 3] = touch.x();
			points[i * 3 + 1] = touch.y();
			// A touch 500 ms old gives age 0.5, a ring radius of 0.3 × 0.5 = 0.15 texture units
			// and a divisor of 50 + 150 × 0.5 = 125, against 50 at age 0.
			points[i * 3 + 2] = (System.currentTimeMillis() - touch.time()) / 1000f;
		}
		Model model = object.getModel();
		OGEContext scene = object.getScene();
		GLES20.glUseProgram(mProgram);
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer());
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());
		// u_texture is never set, and a sampler uniform starts at 0 after linking, so the texture
		// must sit on unit 0.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getTexture());
		// Looking the locations up by name on every frame keeps them valid after setWaterPoints
		// replaces mProgram.
		GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix"), 1, false,
				Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), scene.getViewMatrix(), scene.getProjectionMatrix()), 0);
		GLES20.glUniform3fv(GLES20.glGetUniformLocation(mProgram, "u_touches"), mWaterPoints, points, 0);
		GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "u_wavePower"), WAVE_POWER);
		// The model is not indexed, so 512 triangles draw 1536 vertices.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
	}
}
