#version 300 es
precision highp float;
precision highp int;
in float v_alpha;
in float v_along;
out vec4 fragColor;
void main() { fragColor = vec4(vec3(1.0, 0.95, 0.85), v_alpha * (0.5 + 0.5 * v_along)); }
