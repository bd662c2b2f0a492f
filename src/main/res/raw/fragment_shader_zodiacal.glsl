#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { vec4 sunMoonData[2]; };
#define altSun sunMoonData[0][3]
layout(std140) uniform Sky { vec4 skyData[10]; };
#define lightPollution skyData[5][0]
uniform float u_brightness;
in float v_elongation;
in float v_lat;
in float v_alpha;
out vec4 fragColor;
void main() {
    // brightest near the Sun, falling with elongation and with ecliptic latitude; only in a dark sky
    // (u_brightness is the layer's, 0.2, the scale this glow was set for)
    float glow = exp(-v_elongation * 1.4) * exp(-abs(v_lat) * 6.0) * u_brightness / 0.2;
    float dark = clamp(-altSun * 4.0, 0.0, 1.0) * (1.0 - lightPollution);
    fragColor = vec4(vec3(1.0, 0.95, 0.85) * glow, glow * dark * v_alpha * 0.35);
}
