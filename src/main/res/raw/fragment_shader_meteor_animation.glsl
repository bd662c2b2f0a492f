#version 300 es
precision highp float;
precision highp int;
in float v_alpha;
in float v_across;
in vec3 v_color;
out vec4 fragColor;
void main() { fragColor = vec4(v_color, clamp(v_alpha, 0.0, 1.0) * (1.0 - abs(v_across))); }
