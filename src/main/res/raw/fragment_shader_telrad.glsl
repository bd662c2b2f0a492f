#version 300 es
precision highp float;
precision highp int;
uniform vec4 u_color;
out vec4 fragColor;
void main() { fragColor = u_color.a > 0.0 ? u_color : vec4(1.0, 0.15, 0.1, 0.8); }
