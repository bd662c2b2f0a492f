#version 300 es
precision highp float;
precision highp int;
uniform vec4 uColor;
uniform int isHorizontal;
uniform mat4 mRADecMatrix;
in float v_alpha;
out vec4 fragColor;
void main() { fragColor = vec4(uColor.rgb, uColor.a * v_alpha); }
