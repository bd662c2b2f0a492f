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
uniform float u_CurrentWholeDaysSinceJ2000;
uniform float u_CurrentDayFractionSinceJ2000;
uniform float u_Obliquity;
uniform int u_BrightnessMode;
uniform float u_MagnitudeOffset;
uniform float u_UniformMagnitude;
uniform float u_minorPlanetMarkerStrength;
uniform vec3 u_SunRectEquAu;
uniform float u_SelectedMinorPlanetOverrideEnabled;
uniform float u_SelectedMinorPlanetRow;
uniform vec2 u_SelectedMinorPlanetRaDec;
uniform float u_SelectedMinorPlanetForceCenter;
layout(location = 0) in vec4 a_OrbitShape;
layout(location = 1) in vec4 a_OrbitAngles;
layout(location = 2) in vec4 a_EpochMode;
layout(location = 3) in vec4 a_Photometry;
out vec4 v_color;
out float v_pick;
void main() {
    float days = (u_CurrentWholeDaysSinceJ2000 - a_EpochMode.x) + (u_CurrentDayFractionSinceJ2000 - a_EpochMode.y);
    vec3 helio = heliocentricEquatorial(a_OrbitShape, a_OrbitAngles, days, u_Obliquity);
    vec3 geo = helio + u_SunRectEquAu;
    vec3 dir = normalize(geo);
    if (u_SelectedMinorPlanetOverrideEnabled > 0.5 && abs(float(gl_VertexID) - u_SelectedMinorPlanetRow) < 0.5) {
        dir = raDecToVector(u_SelectedMinorPlanetRaDec);
    }
    float r = length(helio), delta = length(geo);
    float mag = u_BrightnessMode == 1 ? u_UniformMagnitude : a_Photometry.x + 5.0 * log(max(r * delta, 1.0e-6)) / log(10.0);
    vec3 h = equatorialToHorizontal(dir);
    gl_Position = projectHorizontal(h);
    gl_PointSize = max(pointSizeForMagnitude(mag + u_MagnitudeOffset), 3.0 * u_minorPlanetMarkerStrength);
    v_color = vec4(0.95, 0.9, 0.8, horizonFade(h));
    v_pick = float(gl_VertexID);
}
