#version 300 es
precision highp float;
precision highp int;
in vec4 v_color;
flat in int v_type;
out vec4 fragColor;
void main() {
    vec2 p = gl_PointCoord * 2.0 - 1.0;
    float r = length(p);
    float line = 0.0;
    if (v_type == 3 || v_type == 4 || v_type == 6) {            // galaxies: ellipse outline
        float er = length(vec2(p.x, p.y * 2.0));
        line = 1.0 - smoothstep(0.0, 0.12, abs(er - 0.85));
    } else if (v_type == 1) {                                  // globular cluster: circle with cross
        line = max(1.0 - smoothstep(0.0, 0.1, abs(r - 0.85)), step(r, 0.85) * (1.0 - smoothstep(0.0, 0.08, min(abs(p.x), abs(p.y)))));
    } else if (v_type == 0) {                                  // open cluster: dotted circle
        line = (1.0 - smoothstep(0.0, 0.1, abs(r - 0.85))) * step(0.0, sin(atan(p.y, p.x) * 12.0));
    } else if (v_type == 5) {                                  // planetary nebula: circle with rays
        line = max(1.0 - smoothstep(0.0, 0.1, abs(r - 0.5)), step(0.5, r) * step(r, 0.95) * (1.0 - smoothstep(0.0, 0.08, min(abs(p.x), abs(p.y)))));
    } else {                                                   // nebulae and others: square
        line = 1.0 - smoothstep(0.0, 0.1, abs(max(abs(p.x), abs(p.y)) - 0.8));
    }
    if (line <= 0.01) discard;
    fragColor = vec4(v_color.rgb, v_color.a * line);
}
