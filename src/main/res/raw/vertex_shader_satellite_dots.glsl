#version 300 es
precision highp float;
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
uniform float u_PointSizeScale;
uniform float u_CurrentWholeDaysSinceJ2000;
uniform float u_CurrentDayFractionSinceJ2000;
uniform float u_Obliquity;
uniform float u_PickMode;
uniform float u_PickBaseId;
uniform float u_PickMinPointSize;
uniform vec3 u_EarthCenter;
uniform vec3 u_SunMeanEquatorialDirection;
uniform float u_OrbitDistanceScale;
uniform float u_EarthEquatorialRadiusKm;
uniform float u_ShadowAlphaFactor;
uniform float u_EnableSunlightBrightness;
uniform float u_EarthOcclusionRadius;
in vec4 a_OrbitShape;
in vec4 a_OrbitAngles;
in vec4 a_MeanMotion;
in vec4 a_Sgp4Shape;
in vec4 a_Sgp4Rates;
in vec4 a_Sgp4Drag;
in vec4 a_Sgp4Long;
in vec4 a_Sgp4Mode;
in vec4 a_Sgp4Deep;
in vec4 a_Sgp4Time;
in float a_PointSize;
in float a_FlareStrength;
in vec4 a_Color;
out vec4 v_Color;
out float v_Flare;
out float v_Pick;
void main() {
    // mean Keplerian motion: a (km), e, i / node, argument of perigee, mean anomaly / mean motion (rad/day), epoch days
    float days = (u_CurrentWholeDaysSinceJ2000 - a_MeanMotion.y) + u_CurrentDayFractionSinceJ2000;
    float e = a_OrbitShape.y;
    float m = a_OrbitAngles.z + a_MeanMotion.x * days;
    float E = m;
    for (int k = 0; k < 6; k++) { E -= (E - e * sin(E) - m) / (1.0 - e * cos(E)); }
    vec2 p = a_OrbitShape.x * vec2(cos(E) - e, sqrt(1.0 - e * e) * sin(E));
    float ci = cos(a_OrbitShape.z), si = sin(a_OrbitShape.z), cw = cos(a_OrbitAngles.y), sw = sin(a_OrbitAngles.y);
    float cn = cos(a_OrbitAngles.x), sn = sin(a_OrbitAngles.x);
    vec3 sat = vec3(cn * cw - sn * sw * ci, sn * cw + cn * sw * ci, sw * si) * p.x + vec3(-cn * sw - sn * cw * ci, -sn * sw + cn * cw * ci, cw * si) * p.y;
    float along = dot(sat, u_SunMeanEquatorialDirection);
    bool shadow = along < 0.0 && length(sat - along * u_SunMeanEquatorialDirection) < u_EarthEquatorialRadiusKm;
    gl_Position = u_MVPMatrix * vec4(u_EarthCenter + sat * u_OrbitDistanceScale, 1.0);
    gl_PointSize = max(a_PointSize * u_PointSizeScale, u_PickMode > 0.5 ? u_PickMinPointSize : 0.0);
    float light = (shadow && u_EnableSunlightBrightness > 0.5) ? u_ShadowAlphaFactor : 1.0;
    v_Color = vec4(a_Color.rgb, a_Color.a * light);
    v_Flare = a_FlareStrength;
    v_Pick = float(gl_VertexID);
}
