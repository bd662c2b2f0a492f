#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform vec3 u_LightPos;
uniform vec4 u_Color;
in vec3 v_Position;
in vec3 v_Normal;
in vec2 v_TexCoordinate;
out vec4 fragColor;
void main() {
    vec3 l = normalize(u_LightPos - v_Position);
    float d = max(dot(normalize(v_Normal), l), 0.0);
    fragColor = vec4(texture(u_Texture, v_TexCoordinate).rgb * (0.05 + 0.95 * d), 1.0);
}
