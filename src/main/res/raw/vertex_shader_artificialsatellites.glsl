#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define siderealTimeLat skyData[3].xyz
#define extinctionCoefficient skyData[4][0]
#define time skyData[6][0]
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
uniform float u_renderAsSymbols;
uniform float u_uniformMagnitudeEnabled;
uniform float u_uniformMagnitudeValue;
uniform vec3 u_SunMeanEquatorialDirection;
uniform float u_CurrentWholeDaysSinceJ2000;
uniform float u_CurrentDayFractionSinceJ2000;
uniform float u_SatelliteTopocentricSiderealTime;
uniform float u_EarthEquatorialRadiusKm;
uniform float u_SelectedSatelliteOverrideEnabled;
uniform float u_SelectedSatelliteRow;
uniform vec2 u_SelectedSatelliteRaDec;
uniform float u_SelectedSatelliteForceCenter;
// mean elements: semi-major axis km, eccentricity, inclination, mean motion rad/day / node, argument of perigee,
// mean anomaly, epoch days since J2000 / intrinsic magnitude; further SGP4 terms follow in the buffer
layout(location = 0) in vec4 a_OrbitShape;
layout(location = 1) in vec4 a_OrbitAngles;
layout(location = 2) in float a_Magnitude;
layout(location = 3) in vec4 a_Sgp4Shape;
layout(location = 4) in vec4 a_Sgp4Rates;
layout(location = 5) in vec4 a_Sgp4Drag;
layout(location = 6) in vec4 a_Sgp4Long;
layout(location = 7) in vec4 a_Sgp4Mode;
layout(location = 8) in vec4 a_Sgp4Deep;
layout(location = 9) in vec4 a_Sgp4Time;
layout(location = 10) in vec4 a_Sgp4Extra;
layout(location = 11) in vec3 a_Color;
out vec4 v_color;
out float v_pick;
void main() {
    float days = (u_CurrentWholeDaysSinceJ2000 - a_OrbitAngles.w) + u_CurrentDayFractionSinceJ2000;
    float e = a_OrbitShape.y;
    float m = a_OrbitAngles.z + a_OrbitShape.w * days;
    float E = m;
    for (int k = 0; k < 6; k++) { E -= (E - e * sin(E) - m) / (1.0 - e * cos(E)); }
    vec2 p = a_OrbitShape.x * vec2(cos(E) - e, sqrt(1.0 - e * e) * sin(E));
    float ci = cos(a_OrbitShape.z), si = sin(a_OrbitShape.z), cw = cos(a_OrbitAngles.y), sw = sin(a_OrbitAngles.y);
    float cn = cos(a_OrbitAngles.x), sn = sin(a_OrbitAngles.x);
    vec3 sat = (vec3(cn * cw - sn * sw * ci, sn * cw + cn * sw * ci, sw * si) * p.x
              + vec3(-cn * sw - sn * cw * ci, -sn * sw + cn * cw * ci, cw * si) * p.y);
    // siderealTimeLat: local sidereal time, sine and cosine of the latitude
    vec3 observer = u_EarthEquatorialRadiusKm * vec3(siderealTimeLat.z * cos(u_SatelliteTopocentricSiderealTime), siderealTimeLat.z * sin(u_SatelliteTopocentricSiderealTime), siderealTimeLat.y);
    vec3 dir = normalize(sat - observer);
    if (u_SelectedSatelliteOverrideEnabled > 0.5 && abs(float(gl_VertexID) - u_SelectedSatelliteRow) < 0.5) dir = raDecToVector(u_SelectedSatelliteRaDec);
    // in the Earth's shadow when behind the Earth as seen from the Sun
    float along = dot(sat, u_SunMeanEquatorialDirection);
    bool lit = along > 0.0 || length(sat - along * u_SunMeanEquatorialDirection) > u_EarthEquatorialRadiusKm;
    float range = length(sat - observer);
    float mag = u_uniformMagnitudeEnabled > 0.5 ? u_uniformMagnitudeValue : a_Magnitude + 5.0 * log(range / 1000.0) / log(10.0);
    vec3 h = equatorialToHorizontal(dir);
    gl_Position = projectHorizontal(h);
    gl_PointSize = u_renderAsSymbols > 0.5 ? 12.0 : (lit ? pointSizeForMagnitude(mag) : 0.0);
    v_color = vec4(a_Color, horizonFade(h));
    v_pick = float(gl_VertexID);
}
