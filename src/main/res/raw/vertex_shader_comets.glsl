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
vec3 heliocentricEquatorial(vec4 shape, vec4 angles, float days, float obliquity) {
    float e = shape.z;
    float m = angles.w + shape.w * days;
    vec2 p;
    if (e < 1.0) {
        float a = shape.x > 0.0 ? shape.x : shape.y / (1.0 - e);
        float E = m + e * sin(m);
        for (int k = 0; k < 8; k++) { E -= (E - e * sin(E) - m) / (1.0 - e * cos(E)); }
        p = vec2(a * (cos(E) - e), a * sqrt(1.0 - e * e) * sin(E));
    } else {
        float a = shape.y / max(e - 1.0, 1.0e-6);
        float H = asinh(m / max(e, 1.0));
        for (int k = 0; k < 12; k++) { H -= (e * sinh(H) - H - m) / (e * cosh(H) - 1.0); }
        p = vec2(a * (e - cosh(H)), a * sqrt(e * e - 1.0) * sinh(H));
    }
    float ci = cos(angles.x), si = sin(angles.x), cw = cos(angles.y), sw = sin(angles.y), cn = cos(angles.z), sn = sin(angles.z);
    vec3 ux = vec3(cn * cw - sn * sw * ci, sn * cw + cn * sw * ci, sw * si);
    vec3 uy = vec3(-cn * sw - sn * cw * ci, -sn * sw + cn * cw * ci, cw * si);
    vec3 ecl = ux * p.x + uy * p.y;
    float co = cos(obliquity), so = sin(obliquity);
    return vec3(ecl.x, co * ecl.y - so * ecl.z, so * ecl.y + co * ecl.z);
}
uniform vec4 u_OrbitShape[32];
uniform vec4 u_OrbitAngles[32];
uniform vec4 u_EpochMode[32];
uniform vec4 u_CometPhotometry[32];
uniform int u_BrightnessMode;
uniform float u_MagnitudeOffset;
uniform float u_UniformMagnitude;
uniform float u_CurrentWholeDaysSinceJ2000;
uniform float u_CurrentDayFractionSinceJ2000;
uniform float u_Obliquity;
uniform float u_RadiusScale;
uniform float u_MotionDeltaDays;
uniform vec3 u_SunRectEquAu;
uniform vec3 u_SunRectEquAuPast;
uniform vec3 u_SunRectEquAuFuture;
// a_Corner: quad corner xy, comet index, tail fraction; a_Extra: spare per-vertex values
layout(location = 0) in vec4 a_Corner;
layout(location = 1) in vec4 a_Extra1;
layout(location = 2) in vec4 a_Extra2;
layout(location = 3) in vec4 a_Extra3;
vec3 cometHelio(int i, float dd) {
    float days = (u_CurrentWholeDaysSinceJ2000 - u_EpochMode[i].x) + (u_CurrentDayFractionSinceJ2000 - u_EpochMode[i].y) + dd;
    return heliocentricEquatorial(u_OrbitShape[i], u_OrbitAngles[i], days, u_Obliquity);
}
out vec2 v_uv;
out float v_alpha;
void main() {
    int i = int(a_Corner.z);
    vec3 helio = cometHelio(i, 0.0);
    vec3 geo = helio + u_SunRectEquAu;
    float r = length(helio), delta = length(geo);
    float mag = u_BrightnessMode == 1 ? u_UniformMagnitude : u_CometPhotometry[i].x + 5.0 * log(delta) / log(10.0) + u_CometPhotometry[i].y * log(r) / log(10.0);
    vec3 h = equatorialToHorizontal(normalize(geo));
    vec4 c = projectHorizontal(h);
    float size = u_RadiusScale * clamp(0.02 * (limitingMagnitude - mag - u_MagnitudeOffset), 0.002, 0.05);
    gl_Position = c + vec4(a_Corner.xy * size * aspectRatioXYSinCosRotation.xy, 0.0, 0.0);
    v_uv = a_Corner.xy * 0.5 + 0.5;
    v_alpha = horizonFade(h) * clamp((limitingMagnitude - mag) / 3.0, 0.0, 1.0);
}
