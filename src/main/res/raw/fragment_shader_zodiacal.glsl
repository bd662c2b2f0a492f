#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { float sunIntensity; float moonIntensity; float azSun; float altSun; float azMoon; float altMoon; float sunIntensityForSkyColor; };
layout(std140) uniform Sky { vec4 integratedSkyColor; vec4 intrinsicSunColor; float zetaZThetaRad; vec3 siderealTimeLat; float extinctionCoefficient; float yearsSince2000; float radiusPower; float radiusFactor; float lightPollution; float hazeScattering; float observerElevationMeters; float exposureTime; float time; float flipX; float flipY; float showAtmosphere; float showLandscape; float showOversizedSunMoon; float dustDensity; float ozoneConcentration; float groundAlbedo; float multiScatteringIntensity; float hdrMode; float hdrStrength; float limitingMagnitude; };
layout(std140) uniform Labels { float alphaLabels; float alphaMarkers; float labelOffsetScale; };
in float v_elongation;
in float v_lat;
in float v_alpha;
out vec4 fragColor;
void main() {
    // brightest near the Sun, falling with elongation and with ecliptic latitude; only in a dark sky
    float glow = exp(-v_elongation * 1.4) * exp(-abs(v_lat) * 6.0);
    float dark = clamp(-altSun * 4.0, 0.0, 1.0) * (1.0 - lightPollution);
    fragColor = vec4(vec3(1.0, 0.95, 0.85) * glow, glow * dark * v_alpha * 0.35);
}
