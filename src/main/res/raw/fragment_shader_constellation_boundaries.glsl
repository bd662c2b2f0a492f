#version 300 es
precision highp float;
precision highp int;
uniform vec3 u_lineColor;
uniform float uAlpha;
in float v_alpha;
out vec4 fragColor;
void main() { fragColor = vec4(u_lineColor, uAlpha * v_alpha); }
