#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_baseMap;
uniform sampler2D u_flareMap;
in vec4 v_Color;
in float v_Flare;
out vec4 fragColor;
void main() {
    vec4 base = texture(u_baseMap, gl_PointCoord);
    vec4 flare = texture(u_flareMap, gl_PointCoord) * v_Flare;
    fragColor = vec4(v_Color.rgb * (base.rgb + flare.rgb), v_Color.a * max(base.a, flare.a));
}
