#version 300 es
precision highp float;
precision highp int;
uniform sampler2D fontAtlas;
uniform vec3 fontColor;
in vec2 v_uv;
in float v_alpha;
out vec4 fragColor;
void main() {
    float coverage = texture(fontAtlas, v_uv).a;
    if (coverage * v_alpha < 0.01) discard;
    fragColor = vec4(fontColor, coverage * v_alpha);
}
