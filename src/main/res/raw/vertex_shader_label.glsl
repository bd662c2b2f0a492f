#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
in vec4 a_Position;
in vec2 a_TexCoordinate;
out vec2 v_TexCoordinate;
void main() {
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
