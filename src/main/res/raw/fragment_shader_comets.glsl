#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_normalStarTexture;
in vec2 v_uv;
in float v_alpha;
out vec4 fragColor;
void main() {
    float r = length(v_uv - 0.5) * 2.0;
    float coma = exp(-4.0 * r * r);
    fragColor = vec4(vec3(0.75, 0.95, 0.85) * coma, coma * v_alpha);
}
