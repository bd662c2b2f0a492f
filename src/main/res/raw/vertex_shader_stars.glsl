#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
uniform float u_PointSizeScale;
in vec4 a_Position;
in float a_PointSize;
in float a_FlareStrength;
in vec4 a_Color;
out vec4 v_Color;
out float v_Flare;
void main() {
    gl_Position = u_MVPMatrix * a_Position;
    gl_PointSize = a_PointSize * (u_PointSizeScale > 0.0 ? u_PointSizeScale : 1.0);
    v_Color = a_Color;
    v_Flare = a_FlareStrength;
}
