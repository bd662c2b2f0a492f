#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define extinctionCoefficient skyData[4][0]
#define time skyData[6][0]
#define flipX skyData[6][1]
#define flipY skyData[6][2]
#define showLandscape skyData[7][0]
layout(std140) uniform Projection { vec4 projectionData[18]; };
#define mModelMatrixEquatorialToHorizontal mat4(projectionData[0], projectionData[1], projectionData[2], projectionData[3])
#define mModelMatrixHorizontalToScreen mat4(projectionData[8], projectionData[9], projectionData[10], projectionData[11])
#define aspectRatioXYSinCosRotation projectionData[12]
#define centerAzAltScaleFOV projectionData[13]
#define centerOffset vec2(projectionData[14][0], projectionData[14][1])
vec3 raDecToVector(vec2 raDec) { return vec3(cos(raDec.y) * cos(raDec.x), cos(raDec.y) * sin(raDec.x), sin(raDec.y)); }
vec3 equatorialToHorizontal(vec3 e) { return normalize((mModelMatrixEquatorialToHorizontal * vec4(e, 0.0)).xyz); }
vec4 projectHorizontal(vec3 h) {
    vec3 s = (mModelMatrixHorizontalToScreen * vec4(h, 0.0)).xyz;
    float k = centerAzAltScaleFOV.z / max(1.0e-4, 1.0 + s.z);
    vec2 p = vec2(s.x * flipX, s.y * flipY) * k * aspectRatioXYSinCosRotation.xy + centerOffset;
    return vec4(p, s.z > -0.95 ? 0.0 : 2.0, 1.0);
}
vec4 projectEquatorial(vec3 e) { return projectHorizontal(equatorialToHorizontal(e)); }
float horizonFade(vec3 h) { return showLandscape > 0.5 ? smoothstep(-0.01, 0.01, h.z) : 1.0; }
float extinction(vec3 h) { return exp(-extinctionCoefficient / max(0.05, h.z)); }
uniform float u_clipAtHorizon;
uniform float u_greenwichSidereal;
uniform vec3 u_observerEcef;
// One trail strip per meteor (OpenGLMeteorAnimation): x along the trail 0..1 (tail to head), y the edge -1 / +1.
layout(location = 0) in vec2 a_Corner;
// Per meteor, the 28 floats the layer packs from ActiveMeteor (Earth-fixed km, km/s, seconds).
layout(location = 1) in vec4 a_Direction;   // direction xyz, path length
layout(location = 2) in vec4 a_Start;       // start xyz, seconds since the spawn
layout(location = 3) in vec4 a_Color;       // colour rgb, head length
layout(location = 4) in vec4 a_Durations;   // visible, explosion, bright-trail boost, bright-trail portion
layout(location = 5) in vec4 a_Motion;      // trail brightness, deceleration per km, entry speed, acceleration
layout(location = 6) in vec4 a_Burst;       // persistent train, head speed, burst progress, burst length
layout(location = 7) in vec4 a_Bolides;     // bolide bursts 1..3 (progress, -1 none), bolide strength
out float v_alpha;
out float v_across;
out vec3 v_color;
vec3 earthFixedToHorizontal(vec3 p) {
    vec3 r = p - u_observerEcef;
    float c = cos(u_greenwichSidereal);
    float s = sin(u_greenwichSidereal);
    return equatorialToHorizontal(normalize(vec3(c * r.x - s * r.y, s * r.x + c * r.y, r.z)));
}
float flash(float progress, float at, float width) {
    return at < 0.0 ? 0.0 : exp(-pow((progress - at) / max(width, 0.02), 2.0));
}
void main() {
    float pathLength = a_Direction.w;
    float t = a_Start.w;
    float visible = max(a_Durations.x, 1.0e-3);
    // Distance flown (constant deceleration), the head's progress along the path and the trail behind it.
    float tv = min(t, visible);
    float flown = clamp(a_Motion.z * tv + 0.5 * a_Motion.w * tv * tv, 0.0, pathLength);
    float progress = flown / max(pathLength, 1.0e-3);
    float trail = pathLength * clamp(0.12 + 0.3 * a_Color.w, 0.08, 0.6);
    float after = max(t - visible, 0.0);
    float tailAt = max(flown - trail * (1.0 + a_Burst.y * after), 0.0);
    float along = mix(tailAt, flown, a_Corner.x);
    vec3 p = a_Start.xyz + a_Direction.xyz * along;
    vec3 h = earthFixedToHorizontal(p);
    vec4 screen = projectHorizontal(h);
    vec4 ahead = projectHorizontal(earthFixedToHorizontal(p + a_Direction.xyz));
    vec2 d = ahead.xy - screen.xy;
    vec2 n = length(d) > 1.0e-6 ? normalize(vec2(-d.y, d.x)) : vec2(0.0, 1.0);
    float width = 0.003 * (0.6 + a_Color.w) * (0.4 + 0.6 * a_Corner.x);
    gl_Position = screen + vec4(n * a_Corner.y * width, 0.0, 0.0);
    // Brightness: faint tail, the head's bright part (boost over its portion), fade in and out, the bursts.
    float head = a_Corner.x > a_Durations.w ? 1.0 + a_Durations.z : a_Motion.x * a_Corner.x;
    float life = smoothstep(0.0, 0.08, progress) * (1.0 - smoothstep(0.85, 1.0, progress));
    float bursts = flash(progress, a_Burst.z, a_Burst.w) + a_Bolides.w *
        (flash(progress, a_Bolides.x, 0.05) + flash(progress, a_Bolides.y, 0.05) + flash(progress, a_Bolides.z, 0.05));
    float explosion = a_Durations.y > 0.0 ? 1.0 - clamp(after / a_Durations.y, 0.0, 1.0) : 0.0;
    float glow = t < visible ? life * head * (1.0 + bursts) : explosion * (a_Burst.x > 0.5 ? 0.6 : 0.3);
    v_alpha = glow * extinction(h) * (u_clipAtHorizon > 0.5 ? step(0.0, h.z) : horizonFade(h));
    v_across = a_Corner.y;
    v_color = a_Color.rgb;
}
