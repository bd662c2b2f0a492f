#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define zetaZThetaRad skyData[2].xyz
#define extinctionCoefficient skyData[4][0]
#define yearsSince2000 skyData[4][1]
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
#define getPixelScaleCenter projectionData[16][0]
vec3 raDecToVector(vec2 raDec) { return vec3(cos(raDec.y) * cos(raDec.x), cos(raDec.y) * sin(raDec.x), sin(raDec.y)); }
// J2000 place to the equator of date by the angles zeta, z and theta (Meeus 21.4), as the planets are drawn
vec2 precessToDate(vec2 raDec) {
    float a = raDec.x + zetaZThetaRad.x;
    float A = cos(raDec.y) * sin(a);
    float B = cos(zetaZThetaRad.z) * cos(raDec.y) * cos(a) - sin(zetaZThetaRad.z) * sin(raDec.y);
    float C = sin(zetaZThetaRad.z) * cos(raDec.y) * cos(a) + cos(zetaZThetaRad.z) * sin(raDec.y);
    return vec2(atan(A, B) + zetaZThetaRad.y, asin(clamp(C, -1.0, 1.0)));
}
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
layout(location = 0) in float a_Id;
layout(location = 1) in vec2 a_RaDec;
layout(location = 2) in vec2 a_ProperMotion;
layout(location = 3) in float a_Magnitude;
layout(location = 4) in float a_ColorIndex;
layout(location = 5) in float a_Scale;
out vec4 v_color;
out float v_pick;
void main() {
    vec3 h = equatorialToHorizontal(raDecToVector(precessToDate(a_RaDec + a_ProperMotion * yearsSince2000)));
    gl_Position = projectHorizontal(h);
    float fade = horizonFade(h) * extinction(h);
    gl_PointSize = pointSizeForMagnitude(a_Magnitude) * max(a_Scale, 0.5);
    v_color = colorForIndex(a_ColorIndex) * vec4(vec3(1.0), fade);
    v_pick = a_Id;
}
