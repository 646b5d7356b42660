uniform mat4 u_MVP_Matrix, u_MV_Matrix;
uniform vec3 u_eyePosition;
uniform float u_lifeTime;
attribute vec4 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;
varying vec2 v_uv;
varying vec3 v_normal;
varying float v_shade;

void main() {
    v_uv = a_textureCoords;
    v_normal = (u_MV_Matrix * vec4(a_normal, 0.0)).xyz;
    v_shade = min(u_lifeTime, 1.0) * clamp(length(u_eyePosition) / length(u_MV_Matrix * a_position), 0.5, 1.0);
    gl_Position = u_MVP_Matrix * a_position;
}
