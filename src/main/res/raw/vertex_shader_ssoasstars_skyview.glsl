#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define extinctionCoefficient skyData[4][0]
#define flipX skyData[6][1]
#define flipY skyData[6][2]
#define showLandscape skyData[7][0]
#define limitingMagnitude skyData[9][0]
layout(std140) uniform Projection { vec4 projectionData[18]; };
#define mModelMatrixEquatorialToHorizontal mat4(projectionData[0], projectionData[1], projectionData[2], projectionData[3])
#define mModelMatrixHorizontalToScreen mat4(projectionData[8], projectionData[9], projectionData[10], projectionData[11])
#define aspectRatioXYSinCosRotation projectionData[12]
#define centerAzAltScaleFOV projectionData[13]
#define centerOffset vec2(projectionData[14][0], projectionData[14][1])
#define viewPort vec4(projectionData[14][2], projectionData[14][3], projectionData[15][0], projectionData[15][1])
#define getPixelScaleCenter projectionData[16][0]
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
float pointSizeForMagnitude(float mag) { return clamp(2.0 + 2.2 * (limitingMagnitude - mag), 0.0, 48.0) * max(1.0, getPixelScaleCenter); }
vec4 colorForIndex(float bv) {
    float t = clamp((bv + 0.4) / 2.4, 0.0, 1.0);
    return vec4(mix(vec3(0.62, 0.72, 1.0), vec3(1.0, 0.68, 0.42), t), 1.0);
}
layout(location = 0) in vec2 a_MagnitudeRa;
layout(location = 1) in vec3 a_Color;
layout(location = 2) in float a_Dec;
layout(location = 3) in float a_Size;
out vec4 v_color;
out float v_pick;
void main() {
    vec3 h = equatorialToHorizontal(raDecToVector(vec2(a_MagnitudeRa.y, a_Dec)));
    gl_Position = projectHorizontal(h);
    gl_PointSize = max(pointSizeForMagnitude(a_MagnitudeRa.x), a_Size * centerAzAltScaleFOV.z * viewPort.w);
    v_color = vec4(a_Color, horizonFade(h));
    v_pick = float(gl_VertexID);
}
