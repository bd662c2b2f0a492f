#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
uniform sampler2D noise128;
uniform sampler2D ditherTexture;
uniform float intensity;
uniform vec3 objectColor;
uniform float alt;
uniform float exposureTime;
uniform vec4 skyColor;
in vec2 v_uv;
in vec3 v_color;
out vec4 fragColor;
void main() {
    vec4 t = texture(u_Texture, v_uv);
    float n = texture(noise128, v_uv * 4.0).r * 0.15 + 0.85;
    float visible = smoothstep(-0.02, 0.02, alt);
    vec3 c = t.rgb * v_color * objectColor * intensity * n * visible;
    fragColor = vec4(c, t.a * intensity * visible);
}
