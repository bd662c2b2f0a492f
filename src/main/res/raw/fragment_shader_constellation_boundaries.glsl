#version 300 es
precision highp float;
precision highp int;
in float v_alpha;
out vec4 fragColor;
void main() { fragColor = vec4(0.55, 0.45, 0.3, 0.6 * v_alpha); }
