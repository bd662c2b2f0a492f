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
uniform vec2 u_targetRaDec;
layout(location = 0) in vec2 a_Position;
layout(location = 1) in vec2 a_TexCoord;
out vec2 v_uv;
void main() {
    // the arrow at the screen edge points towards the target
    vec4 t = projectEquatorial(raDecToVector(u_targetRaDec));
    vec2 dir = normalize(t.xy - centerOffset + vec2(1.0e-5));
    vec2 base = clamp(dir * 0.85, -0.9, 0.9);
    mat2 rot = mat2(dir.x, dir.y, -dir.y, dir.x);
    gl_Position = vec4(base + rot * a_Position * 0.06 * aspectRatioXYSinCosRotation.xy, 0.0, 1.0);
    v_uv = a_TexCoord;
}
