#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_normalStarTexture;
uniform sampler2D u_flareTexture;
uniform sampler2D u_skyBrightnessTexture;
in vec4 v_color;
in float v_pick;
out vec4 fragColor;
void main() {
    vec4 base = texture(u_normalStarTexture, gl_PointCoord);
    float r = length(gl_PointCoord - 0.5) * 2.0;
    float disc = max(base.a, 1.0 - smoothstep(0.55, 1.0, r));
    fragColor = vec4(v_color.rgb, v_color.a * disc);
}
