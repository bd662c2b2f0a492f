#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { vec4 sunMoonData[2]; };
#define azSun sunMoonData[0][2]
#define altSun sunMoonData[0][3]
#define sunIntensityForSkyColor sunMoonData[1][2]
layout(std140) uniform Sky { vec4 skyData[10]; };
#define integratedSkyColor skyData[0]
#define extinctionCoefficient skyData[4][0]
#define lightPollution skyData[5][0]
#define hazeScattering skyData[5][1]
#define exposureTime skyData[5][3]
#define showAtmosphere skyData[6][3]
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
