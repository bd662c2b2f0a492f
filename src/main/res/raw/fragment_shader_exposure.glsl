#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_Texture;
in float v_weight;
out vec4 fragColor;
void main() {
    // luminance of the rendered sky, weighted, summed by additive blending
    vec3 c = texture(u_Texture, gl_FragCoord.xy / vec2(textureSize(u_Texture, 0))).rgb;
    fragColor = vec4(vec3(dot(c, vec3(0.2126, 0.7152, 0.0722)) * v_weight), v_weight);
}
