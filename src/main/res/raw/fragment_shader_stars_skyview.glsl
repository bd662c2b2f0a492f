#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { float sunIntensity; float moonIntensity; float azSun; float altSun; float azMoon; float altMoon; float sunIntensityForSkyColor; };
layout(std140) uniform Sky { vec4 integratedSkyColor; vec4 intrinsicSunColor; float zetaZThetaRad; vec3 siderealTimeLat; float extinctionCoefficient; float yearsSince2000; float radiusPower; float radiusFactor; float lightPollution; float hazeScattering; float observerElevationMeters; float exposureTime; float time; float flipX; float flipY; float showAtmosphere; float showLandscape; float showOversizedSunMoon; float dustDensity; float ozoneConcentration; float groundAlbedo; float multiScatteringIntensity; float hdrMode; float hdrStrength; float limitingMagnitude; };
layout(std140) uniform Labels { float alphaLabels; float alphaMarkers; float labelOffsetScale; };
uniform sampler2D u_normalStarTexture;
uniform sampler2D u_flareTexture;
uniform sampler2D u_skyBrightnessTexture;
in vec4 v_color;
in float v_pick;
out vec4 fragColor;
void main() {
    vec4 base = texture(u_normalStarTexture, gl_PointCoord);
    float r = length(gl_PointCoord - 0.5) * 2.0;
    float disc = max(base.a, 1.0 - smoothstep(0.55, 1.0, r));
    fragColor = vec4(v_color.rgb, v_color.a * disc);
}
