#version 300 es
precision highp float;
uniform vec2 u_position;
uniform float textScale;
uniform vec2 u_viewport;
layout(location = 0) in vec2 a_Position;
layout(location = 1) in vec2 a_TexCoord;
out vec2 v_uv;
void main() {
    gl_Position = vec4((u_position + a_Position * textScale) / max(u_viewport, vec2(1.0)) * 2.0 - 1.0, 0.0, 1.0);
    v_uv = a_TexCoord;
}
