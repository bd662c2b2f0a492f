#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define extinctionCoefficient skyData[4][0]
#define flipX skyData[6][1]
#define flipY skyData[6][2]
#define showLandscape skyData[7][0]
layout(std140) uniform Projection { vec4 projectionData[18]; };
#define mModelMatrixEquatorialToHorizontal mat4(projectionData[0], projectionData[1], projectionData[2], projectionData[3])
#define mModelMatrixHorizontalToScreen mat4(projectionData[8], projectionData[9], projectionData[10], projectionData[11])
#define aspectRatioXYSinCosRotation projectionData[12]
#define centerAzAltScaleFOV projectionData[13]
#define centerOffset vec2(projectionData[14][0], projectionData[14][1])
vec3 raDecToVector(vec2 raDec) { return vec3(cos(raDec.y) * cos(raDec.x), cos(raDec.y) * sin(raDec.x), sin(raDec.y)); }
vec3 equatorialToHorizontal(vec3 e) { return normalize((mModelMatrixEquatorialToHorizontal * vec4(e, 0.0)).xyz); }
vec4 projectHorizontal(vec3 h) {
    vec3 s = (mModelMatrixHorizontalToScreen * vec4(h, 0.0)).xyz;
    float k = centerAzAltScaleFOV.z / max(1.0e-4, 1.0 + s.z);
    vec2 p = vec2(s.x * flipX, s.y * flipY) * k * aspectRatioXYSinCosRotation.xy + centerOffset;
    return vec4(p, s.z > -0.95 ? 0.0 : 2.0, 1.0);
}
vec4 projectEquatorial(vec3 e) { return projectHorizontal(equatorialToHorizontal(e)); }
float horizonFade(vec3 h) { return showLandscape > 0.5 ? smoothstep(-0.01, 0.01, h.z) : 1.0; }
float extinction(vec3 h) { return exp(-extinctionCoefficient / max(0.05, h.z)); }
uniform mat4 u_MVTrueMatrix;
uniform float u_radiusAU;
uniform float u_oblateness;
uniform vec3 u_sunTruePos;
uniform vec3 u_earthTruePos;
uniform vec3 u_planetTrueCenterCoord;
uniform float u_simpleCircleMode;
uniform vec3 u_simpleCircleColor;
uniform mat4 u_RADecMatrix;
uniform float u_PhaseAngle;
layout(location = 0) in vec3 a_Position;
layout(location = 1) in vec3 a_Normal;
layout(location = 2) in vec2 a_TexCoord;
out vec2 v_uv;
out vec3 v_normal;
out vec3 v_world;
void main() {
    vec3 world = u_planetTrueCenterCoord + (u_MVTrueMatrix * vec4(a_Position * u_radiusAU, 0.0)).xyz;
    gl_Position = projectEquatorial(normalize(world - u_earthTruePos));
    v_uv = a_TexCoord;
    v_normal = normalize((u_MVTrueMatrix * vec4(a_Normal, 0.0)).xyz);
    v_world = world;
}
