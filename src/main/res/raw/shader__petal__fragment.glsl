precision mediump float;
uniform sampler2D u_texture0, u_texture1;
uniform vec3 u_sceneAmbientColor, u_directionalLightDirection, u_directionalLightColor, u_antiEye;
uniform float u_specularCoefficient;
varying vec2 v_uv;
varying vec3 v_normal;
varying float v_shade;

void main() {
    vec3 n = normalize(v_normal + texture2D(u_texture1, v_uv).rgb * 2.0 - 1.0);
    vec3 l = normalize(-u_directionalLightDirection);
    float light = abs(dot(n, l)) + pow(abs(dot(n, normalize(l - u_antiEye))), u_specularCoefficient);
    vec4 color = texture2D(u_texture0, v_uv);
    gl_FragColor = vec4(color.rgb * (u_sceneAmbientColor + u_directionalLightColor * light), color.a) * v_shade;
}
