#version 300 es
precision highp float;
precision highp int;
uniform mat4 u_MVTrueMatrix;
uniform float u_radiusAU;
uniform float u_oblateness;
uniform vec3 u_sunTruePos;
uniform vec3 u_earthTruePos;
uniform vec3 u_planetTrueCenterCoord;
uniform float u_simpleCircleMode;
uniform vec3 u_simpleCircleColor;
uniform sampler2D u_Texture;
uniform sampler2D u_TextureNormals;
uniform float u_PhaseAngle;
in vec2 v_uv;
in vec3 v_normal;
in vec3 v_world;
out vec4 fragColor;
void main() {
    if (u_simpleCircleMode > 0.5) { fragColor = vec4(u_simpleCircleColor, 1.0); return; }
    vec3 bump = texture(u_TextureNormals, v_uv).xyz * 2.0 - 1.0;
    vec3 n = normalize(normalize(v_normal) + 0.3 * bump);
    vec3 l = normalize(u_sunTruePos - v_world);
    float d = max(dot(n, l), 0.0);
    vec3 earthshine = vec3(0.02, 0.025, 0.035) * (1.0 + cos(u_PhaseAngle)) * 0.5;
    fragColor = vec4(texture(u_Texture, v_uv).rgb * (d + earthshine), 1.0);
}
