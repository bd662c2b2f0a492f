#version 300 es
precision highp float;
precision highp int;
uniform vec4 frameColor;
out vec4 fragColor;
void main() { fragColor = frameColor; }
