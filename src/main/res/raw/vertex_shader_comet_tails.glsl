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
uniform vec4 u_TailTint[32];
uniform float u_DustTail;
// The repeated strip (OpenGLLoader.createRepeatedStripVAO): the tail mesh's point (about +x, its length towards -z),
// its uv (v 1 at the nucleus, 0 at the tail's end) and the comet's slot.
layout(location = 0) in vec3 a_Position;
layout(location = 1) in vec2 a_TexCoord;
layout(location = 2) in float a_Slot;
vec3 cometHelio(int i, float dd) {
    float days = (u_CurrentWholeDaysSinceJ2000 - u_EpochMode[i].x) + (u_CurrentDayFractionSinceJ2000 - u_EpochMode[i].y) + dd;
    return heliocentricEquatorial(u_OrbitShape[i], u_OrbitAngles[i], days, u_Obliquity);
}
out vec2 v_uv;
out float v_alpha;
out vec3 v_color;
void main() {
    int i = int(a_Slot + 0.5);
    vec3 helio = cometHelio(i, 0.0);
    vec3 geo = helio + u_SunRectEquAu;
    float r = max(length(helio), 1.0e-3);
    // the ion tail points away from the Sun; the dust tail lags behind the comet's motion
    vec3 away = helio / r;
    if (u_DustTail > 0.5) {
        vec3 motion = cometHelio(i, u_MotionDeltaDays) - cometHelio(i, -u_MotionDeltaDays);
        away = normalize(away - 0.3 * normalize(motion + vec3(1.0e-9)));
    }
    // its length falls with the distance from the Sun
    float lengthAu = clamp(0.3 / r, 0.01, 0.3) * (u_DustTail > 0.5 ? 0.6 : 1.0);
    float along = 1.0 - a_TexCoord.y;
    vec3 g = normalize(geo);
    vec3 e = normalize(geo + away * lengthAu);
    float tailAngle = max(acos(clamp(dot(g, e), -1.0, 1.0)), 1.0e-4);
    vec3 side = normalize(cross(g, e - g + vec3(1.0e-7)));
    // the mesh's sideways angle (0.5 degree at its base) in proportion to the tail's length
    vec3 p = normalize(normalize(mix(g, e, along)) + side * a_Position.y * tailAngle * 8.0);
    vec3 h = equatorialToHorizontal(p);
    gl_Position = projectHorizontal(h);
    v_uv = vec2(a_TexCoord.x, along);
    v_alpha = horizonFade(h) * extinction(h) * clamp(1.5 - r, 0.0, 1.0) * u_TailTint[i].a;
    v_color = (u_DustTail > 0.5 ? vec3(1.0, 0.93, 0.8) : vec3(0.6, 0.8, 1.0)) + u_TailTint[i].rgb;
}
