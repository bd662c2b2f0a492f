#version 300 es
precision highp float;
precision highp int;
in float v_alpha;
out vec4 fragColor;
void main() {
    vec2 p = gl_PointCoord * 2.0 - 1.0;
    float star = max(1.0 - smoothstep(0.0, 0.12, min(abs(p.x), abs(p.y))), 1.0 - smoothstep(0.0, 0.12, abs(abs(p.x) - abs(p.y))));
    star *= step(length(p), 1.0);
    fragColor = vec4(1.0, 0.8, 0.3, v_alpha * star);
}
