#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform sampler2D u_skyBrightnessTexture;
in vec2 v_uv;
in vec2 v_screen;
in vec3 v_color;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_uv);
    fragColor = vec4(t.rgb * v_color, t.a * 0.8);
}
