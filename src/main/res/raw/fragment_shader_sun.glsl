#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform int u_isCorona;
uniform float u_simpleCircleMode;
uniform vec3 u_simpleCircleColor;
uniform float surfaceBrightness;
in vec2 v_uv;
in float v_radius;
out vec4 fragColor;
void main() {
    if (u_simpleCircleMode > 0.5) { fragColor = vec4(u_simpleCircleColor, step(v_radius, 1.0)); return; }
    vec4 t = texture(u_Texture, v_uv);
    if (u_isCorona == 1) { fragColor = vec4(t.rgb, t.a * exp(-2.0 * max(v_radius - 1.0, 0.0))); return; }
    // limb darkening, u = 0.6
    float mu = sqrt(max(0.0, 1.0 - v_radius * v_radius));
    fragColor = vec4(t.rgb * surfaceBrightness * (0.4 + 0.6 * mu), step(v_radius, 1.0) * t.a);
}
