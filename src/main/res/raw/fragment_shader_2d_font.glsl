#version 300 es
precision highp float;
precision highp int;
uniform sampler2D fontAtlas;
uniform vec4 u_color;
in vec2 v_uv;
out vec4 fragColor;
void main() {
    float a = texture(fontAtlas, v_uv).a;
    fragColor = vec4(u_color.rgb, u_color.a * a);
}
