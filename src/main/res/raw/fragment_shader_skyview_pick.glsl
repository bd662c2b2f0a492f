#version 300 es
precision highp float;
precision highp int;
in vec4 v_color;
in float v_pick;
out vec4 fragColor;
void main() {
    if (length(gl_PointCoord - 0.5) > 0.5) discard;
    float id = v_pick + 1.0;
    fragColor = vec4(mod(id, 256.0), mod(floor(id / 256.0), 256.0), mod(floor(id / 65536.0), 256.0), 255.0) / 255.0;
}
