#version 300 es
precision highp float;
precision highp int;
uniform float u_isMarked;
uniform float u_alphaConstellation;
uniform float uAlpha;
uniform vec3 u_lineColor;
uniform float u_useSkyBrightness;
uniform float u_clipAtHorizon;
uniform sampler2D u_skyBrightnessTexture;
in float v_alpha;
in vec2 v_screen;
out vec4 fragColor;
void main() {
    float sky = u_useSkyBrightness > 0.5 ? texture(u_skyBrightnessTexture, v_screen).r : 0.0;
    float a = v_alpha * u_alphaConstellation * uAlpha * (1.0 - 0.8 * sky);
    vec3 c = u_isMarked > 0.5 ? mix(u_lineColor, vec3(1.0, 0.85, 0.3), 0.5) : u_lineColor;
    fragColor = vec4(c, a);
}
