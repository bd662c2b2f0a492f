#version 300 es
precision highp float;
precision highp int;
uniform vec4 u_Color;
in float v_depth;
out vec4 fragColor;
void main() {
    vec4 c = u_Color.a > 0.0 ? u_Color : vec4(0.4, 0.6, 1.0, 0.8);
    fragColor = vec4(c.rgb, c.a * clamp(2.0 / max(v_depth, 0.01), 0.3, 1.0));
}
