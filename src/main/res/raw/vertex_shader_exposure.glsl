#version 300 es
precision highp float;
layout(location = 0) in float a_Weight;
layout(location = 1) in vec2 a_Position;
out float v_weight;
void main() {
    gl_Position = vec4(a_Position, 0.0, 1.0);
    gl_PointSize = 1.0;
    v_weight = a_Weight;
}
