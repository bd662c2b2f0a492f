#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform sampler2D u_skyBrightnessTexture;
in vec2 v_uv;
in vec2 v_screen;
in float v_alpha;
out vec4 fragColor;
void main() {
    float sky = texture(u_skyBrightnessTexture, v_screen).r;
    vec4 t = texture(u_Texture, v_uv);
    fragColor = vec4(t.rgb, t.a * v_alpha * (1.0 - sky));
}
