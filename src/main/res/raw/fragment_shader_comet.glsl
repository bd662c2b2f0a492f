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
    float r = length(v_TexCoordinate - 0.5) * 2.0;
    float coma = exp(-4.0 * r * r);
    fragColor = vec4(mix(vec3(0.7, 0.95, 0.85), t.rgb, 0.3) * coma, coma);
}
