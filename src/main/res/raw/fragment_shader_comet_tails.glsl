#version 300 es
precision highp float;
precision highp int;
in vec2 v_uv;
in float v_alpha;
in vec3 v_color;
out vec4 fragColor;
void main() {
    float across = 1.0 - abs(v_uv.x - 0.5) * 2.0;
    float a = across * (1.0 - v_uv.y) * v_alpha;
    fragColor = vec4(min(v_color, vec3(1.0)), a);
}
