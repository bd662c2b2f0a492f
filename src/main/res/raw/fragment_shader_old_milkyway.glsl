#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform vec3 u_LightPos;
uniform vec4 u_Color;
in vec3 v_Position;
in vec3 v_Normal;
in vec2 v_TexCoordinate;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_TexCoordinate);
    vec4 c = u_Color.a > 0.0 ? u_Color : vec4(1.0);
    fragColor = vec4(t.rgb * c.rgb, t.a * c.a);
}
