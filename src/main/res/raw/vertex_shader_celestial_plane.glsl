#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 integratedSkyColor; vec4 intrinsicSunColor; float zetaZThetaRad; vec3 siderealTimeLat; float extinctionCoefficient; float yearsSince2000; float radiusPower; float radiusFactor; float lightPollution; float hazeScattering; float observerElevationMeters; float exposureTime; float time; float flipX; float flipY; float showAtmosphere; float showLandscape; float showOversizedSunMoon; float dustDensity; float ozoneConcentration; float groundAlbedo; float multiScatteringIntensity; float hdrMode; float hdrStrength; float limitingMagnitude; };
layout(std140) uniform Projection { mat4 mModelMatrixEquatorialToHorizontal; mat4 mModelMatrixEquatorialToHorizontalInverse; mat4 mModelMatrixHorizontalToScreen; vec4 aspectRatioXYSinCosRotation; vec4 centerAzAltScaleFOV; vec2 centerOffset; vec4 viewPort; float projectionIsHorizontal; float PROJECTION_TYPE; float getPixelScaleCenter; float currentEyeShift; float correctionEyeShift; float cardboardSizeFactor; float simulateStellarDistancesFactor; };
layout(std140) uniform Labels { float alphaLabels; float alphaMarkers; float labelOffsetScale; };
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
uniform vec4 uColor;
uniform int isHorizontal;
uniform mat4 mRADecMatrix;
layout(location = 0) in vec4 a_Coordinate;
out float v_alpha;
void main() {
    // a_Coordinate.xy: longitude and latitude of the grid system in radians
    vec3 v = (mRADecMatrix * vec4(raDecToVector(a_Coordinate.xy), 0.0)).xyz;
    vec3 h = isHorizontal == 1 ? v : equatorialToHorizontal(v);
    gl_Position = projectHorizontal(h);
    v_alpha = isHorizontal == 1 ? 1.0 : horizonFade(h);
}
