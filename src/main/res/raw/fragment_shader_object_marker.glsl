#version 300 es
precision highp float;
precision highp int;
in vec4 v_color;
uniform float u_lines;
out vec4 fragColor;
void main() {
    vec2 p = gl_PointCoord * 2.0 - 1.0;
    // Point sprites (the selection's rings) draw a ring; lines (the marker's spokes, u_lines 1) are drawn whole
    float ring = u_lines > 0.5 ? 1.0 : 1.0 - smoothstep(0.0, 0.12, abs(length(p) - 0.8));
    fragColor = vec4(v_color.rgb, v_color.a * max(ring, 0.0));
}
