#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
uniform mat4 u_ModelMatrix;
uniform vec3 u_LightPos;
uniform vec3 u_EyePos;
uniform vec3 u_MoonBodyPos;
uniform vec3 u_SunBodyPos;
uniform float u_PhysicalRadius;
in vec4 a_Position;
in vec3 a_Normal;
in vec2 a_TexCoordinate;
out vec3 v_World;
out vec3 v_Normal;
out vec2 v_TexCoordinate;
void main() {
    v_World = vec3(u_ModelMatrix * a_Position);
    v_Normal = normalize(vec3(u_ModelMatrix * vec4(a_Normal, 0.0)));
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
