#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform vec4 u_Color;
in vec2 v_TexCoordinate;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_TexCoordinate);
    fragColor = vec4(t.rgb * u_Color.rgb, t.a * u_Color.a);
}
