/*
 * Draws one petal per call with a lit, two-texture GLSL program. init compiles the petal shaders
 * from raw resources and caches the uniform locations. draw reads the object's model, matrices,
 * lights and eye from its scene, binds the vertex, texture-coordinate and normal buffers to fixed
 * attribute slots, binds the petal and bump textures stored in lParam1 and lParam2, uploads the
 * uniforms and issues one triangle draw. init must run before draw, since every handle it fills
 * starts at zero.
 */
package com.fentetra.leaves3d;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class PetalDrawer implements IDrawer {

    private int mProgram;
    private int mMVPMatrixHandle;
    private int mMVMatrixHandle;
    private int mAmbientLightColor;
    private int mDirectLightDirection;
    private int mDirectionalLightColor;
    private int mEyePosition;
    private int mAntiEye;
    private int mSpecularCoefficient;

    private int mLifeTime;
    private int mUTex0;
    private int mUTex1;

    /**
     * Fixed attribute indices 0, 1 and 2, in the same order as the attribute names passed to
     * makeProgram in init.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mANormal = 2;

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
        mProgram = GLESUitls.makeProgram(context, R.raw.shader__petal__vertex, R.raw.shader__petal__fragment,
                new String[]{"a_position", "a_textureCoords", "a_normal"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mMVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectLightDirection = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition");
        GLESUitls.checkGlError("glGetUniformLocation");
        mAntiEye = GLES20.glGetUniformLocation(mProgram, "u_antiEye");
        GLESUitls.checkGlError("glGetUniformLocation");
        mSpecularCoefficient = GLES20.glGetUniformLocation(mProgram, "u_specularCoefficient");
        GLESUitls.checkGlError("glGetUniformLocation");
        mLifeTime = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
        GLESUitls.checkGlError("glGetUniformLocation");
        // Sampler uniforms; draw points them at texture units 0 and 1.
        mUTex0 = GLES20.glGetUniformLocation(mProgram, "u_texture0");
        mUTex1 = GLES20.glGetUniformLocation(mProgram, "u_texture1");
    }

    @Override
    public void draw(SceneObject object) {
        Model model = object.getModel();
        float[] mMatrix = object.getModelMatrix();
        float[] pMatrix = object.getScene().getProjectionMatrix();
        float[] vMatrix = object.getScene().getViewMatrix();

        // The combined model-view-projection matrix positions the vertices, and a separate
        // view-times-model matrix (view on the left in multiplyMM) goes to u_MV_Matrix.
        float[] mvpMatrix = Matrices.getModelViewProjectionMatrix(mMatrix, vMatrix, pMatrix);
        float[] mvMatrix = new float[16];
        Matrix.multiplyMM(mvMatrix, 0, vMatrix, 0, mMatrix, 0);

        Lights lights = object.getScene().getLights();

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        // Stride 3 * 4 is three floats of four bytes, 12 bytes per vertex; texture coordinates use
        // two floats, 8 bytes.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false,
                3 * 4, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false,
                2 * 4, model.getTextureCoordsBuffer());

        GLES20.glEnableVertexAttribArray(mANormal);
        GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false,
                3 * 4, model.getNormalBuffer());

        // Unit 0 gets the petal texture from lParam1 and unit 1 the bump texture from lParam2,
        // both set by PetalConfigurator; the glUniform1i calls below tie u_texture0 and u_texture1
        // to those units.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (int)object.getlParam1());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (int)object.getlParam2());

        GLES20.glUniform1i(mUTex0, 0);
        GLES20.glUniform1i(mUTex1, 1);

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, mvMatrix, 0);

        float[] ac = lights.getAmbientColor();
        GLES20.glUniform3f(mAmbientLightColor, ac[0], ac[1], ac[2]);
        float[] dir = lights.getDirectionalLight().getDirection();
        GLES20.glUniform3f(mDirectLightDirection, dir[0], dir[1], dir[2]);
        float[] dlc = lights.getDirectionalLight().getColor();
        GLES20.glUniform3f(mDirectionalLightColor, dlc[0], dlc[1], dlc[2]);

        float[] ep = object.getScene().getEye().getPosition();
        GLES20.glUniform3f(mEyePosition, ep[0], ep[1], ep[2]);

        // The normalised eye position is negated to give the direction from the eye toward the
        // origin: an eye at (0, 0, 5) yields (0, 0, -1).
        float[] antiEye = GLESUitls.normalizeVec3(ep);
        GLES20.glUniform3f(mAntiEye, -antiEye[0], -antiEye[1], -antiEye[2]);

        GLES20.glUniform1f(mSpecularCoefficient, model.getSpecularCoefficient());
        // Object lifetime is held in milliseconds and sent in seconds, so 2500 becomes 2.5.
        GLES20.glUniform1f(mLifeTime, object.getLifeTime() / 1000f);

        // Three vertices per triangle with no index buffer, so a 200-triangle model draws 600
        // vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Disabling the arrays afterwards keeps them from staying enabled for a drawer that runs
        // next with a different program.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
        GLES20.glDisableVertexAttribArray(mANormal);

    }

}
