#version 300 es
precision highp float;
layout(std140) uniform Sky { vec4 skyData[10]; };
#define extinctionCoefficient skyData[4][0]
#define flipX skyData[6][1]
#define flipY skyData[6][2]
#define showLandscape skyData[7][0]
#define limitingMagnitude skyData[9][0]
layout(std140) uniform Projection { vec4 projectionData[18]; };
#define mModelMatrixEquatorialToHorizontal mat4(projectionData[0], projectionData[1], projectionData[2], projectionData[3])
#define mModelMatrixHorizontalToScreen mat4(projectionData[8], projectionData[9], projectionData[10], projectionData[11])
#define aspectRatioXYSinCosRotation projectionData[12]
#define centerAzAltScaleFOV projectionData[13]
#define centerOffset vec2(projectionData[14][0], projectionData[14][1])
layout(std140) uniform Labels { vec4 labelsData[1]; };
#define alphaLabels labelsData[0][0]
#define labelOffsetScale labelsData[0][2]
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
uniform float alpha;
uniform vec3 fontColor;
uniform float textScale;
uniform int u_anchorToSide;
uniform float u_manualAlpha;
uniform int horizontalLabelMode;
uniform int forceLabelVisibility;
uniform float u_labelRotation;
uniform vec2 u_position;
uniform mat4 mRADecMatrix;
uniform float raDecMagDiam[128];
uniform int isHorizontal;
uniform int isActive[32];
uniform int isComputePrecession;
uniform int skyPathType;
uniform float labelDensityMultiplier;
uniform float magnitudeOffset;
// text mesh (OpenGLLoader.createTextBaseVAO): glyph corner in em, atlas uv; the label sits at u_position (NDC),
// turned by u_labelRotation
layout(location = 0) in vec2 a_Corner;
layout(location = 1) in vec2 a_TexCoord;
out vec2 v_uv;
out float v_alpha;
void main() {
    float ca = cos(u_labelRotation), sa = sin(u_labelRotation);
    vec2 corner = mat2(ca, sa, -sa, ca) * a_Corner;
    gl_Position = vec4(u_position + corner * textScale * 0.03 * aspectRatioXYSinCosRotation.xy, 0.0, 1.0);
    v_uv = a_TexCoord;
    v_alpha = alpha * alphaLabels * u_manualAlpha;
}
