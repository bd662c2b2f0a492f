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
layout(std140) uniform Labels { vec4 labelsData[1]; };
#define alphaMarkers labelsData[0][1]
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
uniform vec2 u_markerRaDec;
uniform float u_markerSize;
uniform vec4 u_markerColor;
layout(location = 0) in vec2 a_Offset;
out vec4 v_color;
void main() {
    vec3 h = equatorialToHorizontal(raDecToVector(u_markerRaDec));
    // a_Offset: the spoke vertex's distance (in marker radii) and its angle
    vec2 offset = a_Offset.x * vec2(cos(a_Offset.y), sin(a_Offset.y));
    gl_Position = projectHorizontal(h) + vec4(offset * max(u_markerSize, 0.02) * aspectRatioXYSinCosRotation.xy, 0.0, 0.0);
    v_color = vec4(u_markerColor.rgb, u_markerColor.a * alphaMarkers);
}
