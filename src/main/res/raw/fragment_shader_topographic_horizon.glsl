#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { vec4 sunMoonData[2]; };
#define sunIntensity sunMoonData[0][0]
in float v_alt;
out vec4 fragColor;
void main() {
    float light = clamp(0.05 + sunIntensity, 0.0, 1.0);
    fragColor = vec4(vec3(0.12, 0.16, 0.1) * light, 0.95);
}
