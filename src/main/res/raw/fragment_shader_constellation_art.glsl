#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform sampler2D u_skyBrightnessTexture;
in vec2 v_uv;
in vec2 v_screen;
in float v_alpha;
out vec4 fragColor;
uniform float u_alphaConstellationArts;
uniform float uAlpha;
uniform float u_useSkyBrightness;
uniform float u_clipAtHorizon;
void main() {
    float sky = u_useSkyBrightness > 0.5 ? texture(u_skyBrightnessTexture, v_screen).r : 0.0;
    vec4 t = texture(u_Texture, v_uv);
    float clip = u_clipAtHorizon > 0.5 ? v_alpha : 1.0;
    fragColor = vec4(t.rgb, t.a * u_alphaConstellationArts * uAlpha * clip * (1.0 - 0.7 * sky));
}
