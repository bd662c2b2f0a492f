#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { float sunIntensity; float moonIntensity; float azSun; float altSun; float azMoon; float altMoon; float sunIntensityForSkyColor; };
layout(std140) uniform Sky { vec4 integratedSkyColor; vec4 intrinsicSunColor; float zetaZThetaRad; vec3 siderealTimeLat; float extinctionCoefficient; float yearsSince2000; float radiusPower; float radiusFactor; float lightPollution; float hazeScattering; float observerElevationMeters; float exposureTime; float time; float flipX; float flipY; float showAtmosphere; float showLandscape; float showOversizedSunMoon; float dustDensity; float ozoneConcentration; float groundAlbedo; float multiScatteringIntensity; float hdrMode; float hdrStrength; float limitingMagnitude; };
layout(std140) uniform Labels { float alphaLabels; float alphaMarkers; float labelOffsetScale; };
uniform float u_ditherEnabled;
uniform int u_isAttenuation;
in vec3 v_dir;
out vec4 fragColor;
void main() {
    // single-scattering sky: Rayleigh colour by angle to the Sun, darker towards the zenith, brighter at the horizon
    vec3 sun = vec3(cos(altSun) * cos(azSun), cos(altSun) * sin(azSun), sin(altSun));
    float mu = dot(normalize(v_dir), sun);
    float alt = max(v_dir.z, 0.0);
    vec3 rayleigh = vec3(0.18, 0.42, 1.0) * (0.75 * (1.0 + mu * mu));
    float mie = 0.05 * pow(max(mu, 0.0), 32.0) * (1.0 + hazeScattering);
    float airmass = 1.0 / (alt + 0.15);
    vec3 c = (rayleigh + mie) * sunIntensityForSkyColor * (1.0 - exp(-0.25 * airmass));
    c += integratedSkyColor.rgb * lightPollution * exp(-alt * 3.0);
    float a = u_isAttenuation == 1 ? 1.0 - exp(-extinctionCoefficient * airmass) : showAtmosphere;
    fragColor = vec4(c * exp2(exposureTime), clamp(a, 0.0, 1.0));
}
