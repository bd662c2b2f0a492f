#version 300 es
precision highp float;
precision highp int;
uniform mat4 u_ModelMatrix;
uniform vec3 u_LightPos;
uniform vec3 u_EyePos;
uniform vec3 u_MoonBodyPos;
uniform vec3 u_SunBodyPos;
uniform float u_PhysicalRadius;
uniform sampler2D u_Texture;
uniform sampler2D u_CloudTexture;
uniform sampler2D u_NormalMapTexture;
uniform sampler2D u_SpecularMapTexture;
uniform vec4 u_Color;
in vec3 v_World;
in vec3 v_Normal;
in vec2 v_TexCoordinate;
out vec4 fragColor;
float daylight() { return dot(normalize(v_Normal), normalize(u_SunBodyPos - v_World)); }
float moonShadow() {
    // umbra of the Moon on the Earth during a solar eclipse
    vec3 toSun = normalize(u_SunBodyPos - v_World);
    vec3 m = u_MoonBodyPos - v_World;
    float along = dot(m, toSun);
    float miss = length(m - along * toSun);
    return along > 0.0 ? smoothstep(u_PhysicalRadius * 0.27, u_PhysicalRadius * 0.6, miss) * 0.8 + 0.2 : 1.0;
}
void main() {
    // city lights on the night side, faded through twilight
    float night = 1.0 - smoothstep(-0.1, 0.1, daylight());
    vec3 lights = texture(u_Texture, v_TexCoordinate).rgb;
    fragColor = vec4(lights, night * max(max(lights.r, lights.g), lights.b));
}
