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
uniform vec3 u_NightTint;
void main() {
    // self-luminous: no shading, slight limb darkening from the view angle
    float mu = abs(normalize(v_Normal).z);
    vec3 tint = length(u_NightTint) > 0.0 ? u_NightTint : vec3(1.0);
    fragColor = vec4(texture(u_Texture, v_TexCoordinate).rgb * (0.5 + 0.5 * mu) * tint, 1.0);
}
