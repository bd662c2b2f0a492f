#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { float sunIntensity; float moonIntensity; float azSun; float altSun; float azMoon; float altMoon; float sunIntensityForSkyColor; };
layout(std140) uniform Sky { vec4 integratedSkyColor; vec4 intrinsicSunColor; float zetaZThetaRad; vec3 siderealTimeLat; float extinctionCoefficient; float yearsSince2000; float radiusPower; float radiusFactor; float lightPollution; float hazeScattering; float observerElevationMeters; float exposureTime; float time; float flipX; float flipY; float showAtmosphere; float showLandscape; float showOversizedSunMoon; float dustDensity; float ozoneConcentration; float groundAlbedo; float multiScatteringIntensity; float hdrMode; float hdrStrength; float limitingMagnitude; };
layout(std140) uniform Labels { float alphaLabels; float alphaMarkers; float labelOffsetScale; };
uniform sampler2D u_Texture;
in vec2 v_uv;
in float v_height;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_uv);
    float light = clamp(0.03 + sunIntensity * 0.97 + moonIntensity * 0.1, 0.0, 1.0);
    fragColor = vec4(t.rgb * light, t.a * showLandscape);
}
