#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
in vec4 a_Position;
out float v_depth;
void main() {
    gl_Position = u_MVPMatrix * a_Position;
    v_depth = -(u_MVMatrix * a_Position).z;
}
