// Stand-in: OGE's OpenGL ES 2 helpers.
package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.opengl.*;
import java.io.IOException;
import java.util.Scanner;

public class GLESUitls {
	public static int makeProgram(Context context, int vertexResource, int fragmentResource, String[] attributes) {
		return makeProgram(readRaw(context, vertexResource), readRaw(context, fragmentResource), attributes);
	}

	private static String readRaw(Context context, int resource) {
		return new Scanner(context.getResources().openRawResource(resource)).useDelimiter("\\A").next();
	}

	public static int makeProgram(String vertexSource, String fragmentSource, String[] attributes) {
		int program = GLES20.glCreateProgram();
		String[] sources = {vertexSource, fragmentSource};
		for (int i = 0; i < 2; i++) {
			int shader = GLES20.glCreateShader(i == 0 ? GLES20.GL_VERTEX_SHADER : GLES20.GL_FRAGMENT_SHADER);
			GLES20.glShaderSource(shader, sources[i]);
			GLES20.glCompileShader(shader);
			GLES20.glAttachShader(program, shader);
		}
		for (int i = 0; i < attributes.length; i++)
			GLES20.glBindAttribLocation(program, i, attributes[i]);
		GLES20.glLinkProgram(program);
		int[] linked = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
		return linked[0] == GLES20.GL_TRUE ? program : 0;
	}

	public static void checkGlError(String op) {
		if (GLES20.glGetError() != GLES20.GL_NO_ERROR)
			android.util.Log.e("GLESUitls", op);
	}

	public static float[] normalizeVec3(float[] v) {
		float length = Matrix.length(v[0], v[1], v[2]);
		return new float[] {v[0] / length, v[1] / length, v[2] / length};
	}

	public static int loadTextureFromAssets(Context context, String path) throws IOException {
		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, BitmapFactory.decodeStream(context.getAssets().open(path)), 0);
		return texture[0];
	}

	public static void deleteTexture(int texture) { GLES20.glDeleteTextures(1, new int[] {texture}, 0); }
}
