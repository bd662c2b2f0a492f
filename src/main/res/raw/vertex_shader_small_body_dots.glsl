#version 300 es
precision highp float;
vec3 heliocentricScene(vec4 shape, vec4 angles, float days, float obliquity) {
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
    // The scene's axes (SolarSystemSmallBodyPositionCalculator, NewSolarSystemOpenGLView.placeInScene):
    // x = ecliptic y, y = ecliptic z (north), z = ecliptic x
    return vec3(ecl.y, ecl.z, ecl.x);
}
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
uniform float u_PointSizeScale;
uniform float u_CurrentWholeDaysSinceJ2000;
uniform float u_CurrentDayFractionSinceJ2000;
uniform float u_Obliquity;
uniform float u_PickMode;
uniform float u_PickBaseId;
uniform float u_PickMinPointSize;
uniform float u_AuDistanceScale;
uniform int u_HiddenRowCount;
uniform float u_HiddenRows[16];
uniform vec3 u_SunRectEquAu;
in vec4 a_OrbitShape;
in vec4 a_OrbitAngles;
in vec4 a_EpochMode;
in vec4 a_Appearance;
in vec4 a_Color;
out vec4 v_Color;
out float v_Flare;
out float v_Pick;
void main() {
    float days = (u_CurrentWholeDaysSinceJ2000 - a_EpochMode.x) + (u_CurrentDayFractionSinceJ2000 - a_EpochMode.y);
    vec3 helio = heliocentricScene(a_OrbitShape, a_OrbitAngles, days, u_Obliquity);
    float hidden = 0.0;
    for (int i = 0; i < 16; i++) { if (i < u_HiddenRowCount && abs(u_HiddenRows[i] - float(gl_VertexID)) < 0.5) hidden = 1.0; }
    gl_Position = u_MVPMatrix * vec4(helio * u_AuDistanceScale, 1.0);
    // a_Appearance: magnitude, colour bits, point size, uniform flag (PackedSmallBodyRenderCatalog)
    float size = max(a_Appearance.z * u_PointSizeScale, u_PickMode > 0.5 ? u_PickMinPointSize : 0.0);
    gl_PointSize = hidden > 0.5 ? 0.0 : size;
    v_Color = a_Color;
    v_Flare = 0.0;
    v_Pick = float(gl_VertexID);
}
