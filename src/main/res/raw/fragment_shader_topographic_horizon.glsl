#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { vec4 sunMoonData[2]; };
#define sunIntensity sunMoonData[0][0]
uniform vec4 u_color;
in float v_alt;
out vec4 fragColor;
void main() {
    // the layer's colour (the horizon line, or the terrain's shadow), lit by the Sun
    float light = clamp(0.05 + sunIntensity, 0.0, 1.0);
    fragColor = vec4(u_color.rgb * light, u_color.a);
}
