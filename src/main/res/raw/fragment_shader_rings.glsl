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
void main() {
    // ring texture runs radially; the planet's shadow darkens the far side
    vec4 t = texture(u_Texture, vec2(v_uv.x, 0.5));
    vec3 toSun = normalize(u_sunTruePos - u_planetTrueCenterCoord);
    vec3 rel = v_world - u_planetTrueCenterCoord;
    float along = dot(rel, toSun);
    float shadow = (along < 0.0 && length(rel - along * toSun) < u_radiusAU) ? 0.15 : 1.0;
    fragColor = vec4(t.rgb * shadow, t.a);
}
