#version 300 es
precision highp float;
precision highp int;
layout(std140) uniform SunMoon { vec4 sunMoonData[2]; };
#define sunIntensity sunMoonData[0][0]
#define moonIntensity sunMoonData[0][1]
layout(std140) uniform Sky { vec4 skyData[10]; };
#define showLandscape skyData[7][0]
uniform sampler2D u_Texture;
in vec2 v_uv;
in float v_height;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_uv);
    float light = clamp(0.03 + sunIntensity * 0.97 + moonIntensity * 0.1, 0.0, 1.0);
    fragColor = vec4(t.rgb * light, t.a * showLandscape);
}
