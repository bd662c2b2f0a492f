#version 300 es
precision highp float;
precision highp int;
in vec2 v_uv;
in float v_alpha;
out vec4 fragColor;
void main() {
    float across = 1.0 - abs(v_uv.x - 0.5) * 2.0;
    float a = across * (1.0 - v_uv.y) * v_alpha;
    fragColor = vec4(vec3(0.6, 0.8, 1.0) * a, a);
}
