#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform vec4 u_color;
in vec2 v_uv;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_uv);
    fragColor = vec4(t.rgb * (u_color.a > 0.0 ? u_color.rgb : vec3(1.0, 0.3, 0.2)), t.a);
}
