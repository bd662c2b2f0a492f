#version 300 es
precision highp float;
precision highp int;
uniform sampler2D u_baseMap;
uniform sampler2D u_flareMap;
in vec4 v_Color;
in float v_Flare;
out vec4 fragColor;
uniform float u_PickMode;
uniform float u_PickBaseId;
in float v_Pick;
void main() {
    if (u_PickMode > 0.5) {
        if (length(gl_PointCoord - 0.5) > 0.5) discard;
        float id = u_PickBaseId + v_Pick + 1.0;
        fragColor = vec4(mod(id, 256.0), mod(floor(id / 256.0), 256.0), mod(floor(id / 65536.0), 256.0), 255.0) / 255.0;
        return;
    }
    vec4 base = texture(u_baseMap, gl_PointCoord);
    vec4 flare = texture(u_flareMap, gl_PointCoord) * v_Flare;
    fragColor = vec4(v_Color.rgb * (base.rgb + flare.rgb), v_Color.a * max(base.a, flare.a));
}
