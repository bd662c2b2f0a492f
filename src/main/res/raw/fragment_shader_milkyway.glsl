#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform sampler2D u_skyBrightnessTexture;
in vec2 v_uv;
in vec2 v_screen;
in float v_alpha;
out vec4 fragColor;
uniform sampler2D ditherTexture;
uniform float u_brightness;
void main() {
    float sky = texture(u_skyBrightnessTexture, v_screen).r;
    float dither = (texture(ditherTexture, gl_FragCoord.xy / 16.0).r - 0.5) / 255.0;
    vec4 t = texture(u_Texture, v_uv);
    fragColor = vec4(t.rgb * u_brightness + dither, t.a * v_alpha * (1.0 - sky));
}
