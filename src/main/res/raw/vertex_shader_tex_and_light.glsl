#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
in vec4 a_Position;
in vec3 a_Normal;
in vec2 a_TexCoordinate;
out vec3 v_Position;
out vec3 v_Normal;
out vec2 v_TexCoordinate;
void main() {
    v_Position = vec3(u_MVMatrix * a_Position);
    v_Normal = normalize(vec3(u_MVMatrix * vec4(a_Normal, 0.0)));
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
