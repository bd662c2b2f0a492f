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
in vec2 v_uv;
in vec3 v_normal;
in vec3 v_world;
out vec4 fragColor;
vec3 shade(vec3 albedo) {
    vec3 l = normalize(u_sunTruePos - v_world);
    float d = max(dot(normalize(v_normal), l), 0.0);
    return albedo * (0.02 + 0.98 * d);
}
uniform int u_numShadows;
uniform vec4 u_shadows[4];
uniform float u_eclipseDimming;
float moonShadows() {
    float s = 1.0;
    for (int i = 0; i < 4; i++) {
        if (i >= u_numShadows) break;
        s *= smoothstep(u_shadows[i].w * 0.8, u_shadows[i].w, distance(v_world, u_shadows[i].xyz));
    }
    return s;
}
uniform sampler2D u_RingTexture;
uniform vec3 u_ringSunDirModel;
void main() {
    if (u_simpleCircleMode > 0.5) { fragColor = vec4(u_simpleCircleColor, 1.0); return; }
    // the rings' shadow on the globe: follow the sunlight back to the ring plane
    vec3 n = normalize(v_normal);
    float t = -n.z / (abs(u_ringSunDirModel.z) > 1.0e-4 ? u_ringSunDirModel.z : 1.0e-4);
    vec2 hit = n.xy + u_ringSunDirModel.xy * t;
    float r = length(hit);
    float ring = (t > 0.0 && r > 1.24 && r < 2.27) ? texture(u_RingTexture, vec2((r - 1.24) / 1.03, 0.5)).a : 0.0;
    fragColor = vec4(shade(texture(u_Texture, v_uv).rgb) * (1.0 - 0.7 * ring) * moonShadows() * (1.0 - u_eclipseDimming), 1.0);
}
