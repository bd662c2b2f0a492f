/*
 * Draws a field-of-view outline over the sky view, either a rectangle or a circle, together with a
 * rotation handle, settings and camera icons and an angular-size label, all as line meshes sized
 * by shader uniforms. The init block builds each unit-sized mesh once and loads it into the loader
 * under a fixed name. drawFovFrame then reuses one program and resets the size, rotation, offset
 * and colour uniforms before each drawLines call. Offsets for the handle, icons and label come
 * from getScaledOffset and getRotatedOffset, which turn a direction in frame half-size units into
 * an aspect-corrected NDC offset. drawFovFrame can save the frame geometry in public fields, and
 * computeAngle, getHandleScreenPosition and computeMinLabelSize read those fields afterwards, so
 * they reflect only the most recently stored draw.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class OpenGLFovFrame(
    private val context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_fov_frame,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_fov_frame,
    commonVertexShaderResourceId: Int? = null,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    // Current FOV parameters (set by drawFovFrame for handle hit testing)
    var fovWidthRad = 0f
    var fovHeightRad = 0f
    var rotationRad = 0f
    var centerOffsetX = 0f
    var centerOffsetY = 0f
    /**
     * getHandleScreenPosition reads this to decide whether the icon direction is normalised onto
     * the circle.
     */
    var isCircular = false

    // FOV label overlay
    private val fontRenderer: OpenGLFontRenderer
    private val labelMeshCreatorData: TextMeshCreatorData
    /**
     * Holds the last label string that was turned into a mesh; drawFovFrame rebuilds the label VAO
     * only when the new text differs, so an unchanged FOV costs no mesh work.
     */
    private var labelText = ""

    companion object {
        /**
         * RGBA colours; drawFovFrame passes each through applyNightTint before use, and the label
         * takes only the first three components of the tinted frame colour.
         */
        val defaultFrameColor = floatArrayOf(0.0f, 0.8f, 0.8f, 0.9f)
        val highlightColor = floatArrayOf(0.2f, 1.0f, 1.0f, 1.0f)
        val iconColor = floatArrayOf(1.0f, 1.0f, 1.0f, 0.9f)

        // Creates a direct FloatBuffer from a float array.
        // The buffer is positioned at 0 so loadToVAO can read from the beginning.
        fun createFloatBuffer(data: FloatArray): FloatBuffer {
            // Four bytes per float, in native byte order, as OpenGL expects for direct buffers.
            return ByteBuffer.allocateDirect(data.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply {
                    put(data)
                    position(0)
                }
        }

        /**
         * Picks the unit by size: above 1° it shows degrees, above 1/30° (2 arcminutes)
         * arcminutes, otherwise arcseconds, each with one decimal and Locale.US so the decimal
         * mark is a dot. Example: 0.5 gives 30.0', and 0.01 is below 1/30, so it gives 36.0
         * arcseconds.
         */
        fun formatAngle(degrees: Double): String {
            return when {
                degrees > 1.0 -> "%.1f°".format(Locale.US, degrees)
                degrees > 1.0 / 30.0 -> "%.1f'".format(Locale.US, degrees * 60.0)
                else -> "%.1f\"".format(Locale.US, degrees * 3600.0)
            }
        }

        // Converts NDC (Y-up, centered) to pixels (X-right, Y-down, top-left origin) within the given screen size.
        fun toScreenPixels(ndcX: Float, ndcY: Float, screenW: Float, screenH: Float): Pair<Float, Float> {
            // Example: on a 1080 × 1920 target, NDC (0, 0) maps to (540, 960) and (-1, 1) maps to
            // the top-left pixel (0, 0).
            return Pair(
                (ndcX + 1f) / 2f * screenW,
                (1f - ndcY) / 2f * screenH
            )
        }
    }

    init {
        // Both are assigned before createProgramHandle, so skyViewDrawer is already non-null
        // whenever onProgramReady dereferences it.
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer

        // Create the GL program
        createProgramHandle()

        // Unit square from -1 to 1 stored as endpoint pairs for the top, right, bottom and left
        // edges, eight vertices in all; the shader scales it by the FOV uniforms.
        val rectangleVertices = floatArrayOf(
            -1f,  1f,  1f,  1f,
             1f,  1f,  1f, -1f,
             1f, -1f, -1f, -1f,
            -1f, -1f, -1f,  1f
        )
        openGLLoader?.loadToVAO("fovFrameRectangle", createFloatBuffer(rectangleVertices), rectangleVertices.size / 2, intArrayOf(2))

        // Unit circle made of 100 chords, each stored with both endpoints, so 200 vertices and 400
        // floats; chord i spans angles i·2π/100 to (i+1)·2π/100.
        val circleVertices = FloatArray(200 * 2)
        for (i in 0 until 100) {
            val angle0 = (i * 2 * PI / 100.0).toFloat().toDouble()
            circleVertices[i * 4 + 0] = cos(angle0).toFloat()
            circleVertices[i * 4 + 1] = sin(angle0).toFloat()
            val angle1 = ((i + 1) * 2 * PI / 100.0).toFloat().toDouble()
            circleVertices[i * 4 + 2] = cos(angle1).toFloat()
            circleVertices[i * 4 + 3] = sin(angle1).toFloat()
        }
        openGLLoader?.loadToVAO("fovFrameCircle", createFloatBuffer(circleVertices), circleVertices.size / 2, intArrayOf(2))

        // Curved arrow handle: arc plus arrow head at its end
        val arcVertices = mutableListOf<Float>()
        // The arc runs from 5π/4 to 7π/4, the lower quarter of a circle of radius 0.70, in 12
        // chords. The two arrow-head wings, each 0.35 long, start at the arc's end point and point
        // along endAngle+2.5 and endAngle+0.8 radians.
        val arcStart = 3 * PI / 2 - PI / 4
        val arcEnd = 3 * PI / 2 + PI / 4
        val segments = 12
        val arcRadius = 0.70f
        for (i in 0 until segments) {
            val a0 = (arcStart + (arcEnd - arcStart) * i / segments).toFloat()
            val a1 = (arcStart + (arcEnd - arcStart) * (i + 1) / segments).toFloat()
            arcVertices.add(cos(a0) * arcRadius)
            arcVertices.add(sin(a0) * arcRadius)
            arcVertices.add(cos(a1) * arcRadius)
            arcVertices.add(sin(a1) * arcRadius)
        }
        val endAngle = arcEnd.toFloat()
        val ex = cos(endAngle) * arcRadius
        val ey = sin(endAngle) * arcRadius
        val wingLength = 0.35f
        val wingAngle1 = endAngle + 2.5f
        arcVertices.add(ex); arcVertices.add(ey)
        arcVertices.add(cos(wingAngle1) * wingLength + ex)
        arcVertices.add(sin(wingAngle1) * wingLength + ey)
        val wingAngle2 = endAngle + 0.8f
        arcVertices.add(ex); arcVertices.add(ey)
        arcVertices.add(cos(wingAngle2) * wingLength + ex)
        arcVertices.add(sin(wingAngle2) * wingLength + ey)
        val handleVertices = arcVertices.toFloatArray()
        openGLLoader?.loadToVAO("fovFrameHandle", createFloatBuffer(handleVertices), handleVertices.size / 2, intArrayOf(2))

        // Settings icon: three horizontal lines
        val iconVertices = mutableListOf<Float>()
        // Three horizontal strokes from x -0.7 to 0.7 at y 0.35, 0 and -0.35, six vertices.
        iconVertices.add(-0.7f); iconVertices.add(0.35f)
        iconVertices.add(0.7f); iconVertices.add(0.35f)
        iconVertices.add(-0.7f); iconVertices.add(0f)
        iconVertices.add(0.7f); iconVertices.add(0f)
        iconVertices.add(-0.7f); iconVertices.add(-0.35f)
        iconVertices.add(0.7f); iconVertices.add(-0.35f)
        val iconVerticesArray = iconVertices.toFloatArray()
        openGLLoader?.loadToVAO("fovFrameSettingsIcon", createFloatBuffer(iconVerticesArray), iconVerticesArray.size / 2, intArrayOf(2))

        // Camera: body rectangle + lens circle + flash
        val cameraVertices = mutableListOf<Float>()
        // Camera body (rectangle)
        cameraVertices.add(-0.8f); cameraVertices.add(0.5f)
        cameraVertices.add(0.8f); cameraVertices.add(0.5f)
        cameraVertices.add(0.8f); cameraVertices.add(0.5f)
        cameraVertices.add(0.8f); cameraVertices.add(-0.5f)
        cameraVertices.add(0.8f); cameraVertices.add(-0.5f)
        cameraVertices.add(-0.8f); cameraVertices.add(-0.5f)
        cameraVertices.add(-0.8f); cameraVertices.add(-0.5f)
        cameraVertices.add(-0.8f); cameraVertices.add(0.5f)
        // Lens circle
        val lensR = 0.35f
        // The lens is a 16-chord circle of radius 0.35 centred in the 1.6 × 1.0 body outline.
        val lensSeg = 16
        for (i in 0 until lensSeg) {
            val a0 = (i.toFloat() * 2f * PI / lensSeg).toFloat()
            val a1 = ((i + 1).toFloat() * 2f * PI / lensSeg).toFloat()
            cameraVertices.add(cos(a0) * lensR)
            cameraVertices.add(sin(a0) * lensR)
            cameraVertices.add(cos(a1) * lensR)
            cameraVertices.add(sin(a1) * lensR)
        }
        // Flash
        cameraVertices.add(0.10000001f); cameraVertices.add(0.5f)
        // Three segments form an open box on top of the body, spanning x 0.1 to 0.5 and rising
        // from y 0.5 to 0.65.
        cameraVertices.add(0.10000001f); cameraVertices.add(0.65f)
        cameraVertices.add(0.10000001f); cameraVertices.add(0.65f)
        cameraVertices.add(0.5f); cameraVertices.add(0.65f)
        cameraVertices.add(0.5f); cameraVertices.add(0.65f)
        cameraVertices.add(0.5f); cameraVertices.add(0.5f)
        val cameraVerticesArray = cameraVertices.toFloatArray()
        openGLLoader?.loadToVAO("fovFrameCameraIcon", createFloatBuffer(cameraVerticesArray), cameraVerticesArray.size / 2, intArrayOf(2))

        // A separate font renderer with its own vertex shader; it draws the "fovFrameLabels" VAO,
        // which drawFovFrame rebuilds when the label text changes.
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_fov_frame,
            sizeRADecArray = -1,
            sizeEphemerisElements = 0,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // The loader's font must be loaded before this object is built; the !! throws otherwise.
        val fontType = openGLLoader.fontType!!
        val fontMetaFile = fontType.metaFile
        labelMeshCreatorData = TextMeshCreatorData(fontMetaFile)
    }

    override fun onProgramReady(programId: Int) {
        // Requires skyViewDrawer to be set, which init does before creating the program.
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    // Offset of a point just outside the frame edge in direction (dirX, dirY), 8% beyond the edge.
    // normalizeDirection: if true (circle mode), the direction is scaled to unit length
    fun getScaledOffset(fovWidthRad: Float, fovHeightRad: Float, rotation: Float, dirX: Float, dirY: Float, normalizeDirection: Boolean): Pair<Float, Float> {
        // A missing drawer, a non-positive scale or an empty view yields a zero offset, which
        // places the item at the frame centre.
        val drawer = skyViewDrawer ?: return Pair(0f, 0f)
        val pixelScale = drawer.pixelScale
        if (pixelScale <= 0f) return Pair(0f, 0f)
        val w = drawer.viewWidth.toFloat()
        val h = drawer.viewHeight.toFloat()
        if (w <= 0f || h <= 0f) return Pair(0f, 0f)
        var nx = dirX
        var ny = dirY
        // Normalising puts diagonal directions on the circle: (-1, 1) becomes about (-0.707,
        // 0.707). The label direction (0, 1.1) becomes (0, 1), so in circle mode the label sits
        // 1.08 half-sizes out instead of 1.188.
        if (normalizeDirection) {
            val len = sqrt(dirY * dirY + dirX * dirX)
            nx = dirX / len
            ny = dirY / len
        }
        return getRotatedOffset(fovWidthRad, fovHeightRad, rotation, nx * 1.08f, ny * 1.08f)
    }

    // Computes the rotated NDC offset of (dirX, dirY) in units of the frame's half size.
    fun getRotatedOffset(fovWidthRad: Float, fovHeightRad: Float, rotation: Float, dirX: Float, dirY: Float): Pair<Float, Float> {
        val drawer = skyViewDrawer ?: return Pair(0f, 0f)
        val pScale = drawer.pixelScale
        if (pScale <= 0f) return Pair(0f, 0f)
        val screenW = drawer.viewWidth.toFloat()
        val screenH = drawer.viewHeight.toFloat()
        if (screenW <= 0f || screenH <= 0f) return Pair(0f, 0f)
        // Directions are first converted to fractions of the smaller screen side, rotated in that
        // square space, and then scaled per axis so the rotation does not skew. Example: a 1000 ×
        // 2000 portrait view at 1000 px/rad with a 0.2 rad width gives srcX 0.2 for dirX 1, and
        // xScale 1 keeps it at 0.2 NDC, which is 100 px, half the 200 px width. For dirY 1 with a
        // 0.2 rad height, yScale 0.5 gives 0.1 NDC, again 100 px on the 2000 px axis.
        val screenMin = min(screenW, screenH)
        // Aspect ratio correction: the axis along the longer screen side is scaled down
        val xScale = if (screenW < screenH) 1f else screenH / screenW
        val yScale = if (screenW < screenH) screenW / screenH else 1f
        val srcX = dirX * (fovWidthRad * pScale / screenMin)
        val srcY = dirY * (pScale * fovHeightRad / screenMin)
        val c = cos(rotation.toDouble()).toFloat()
        val s = sin(rotation.toDouble()).toFloat()
        // Standard 2D rotation by rotation radians, counter-clockwise in Y-up NDC.
        val rotX = srcX * c - srcY * s
        val rotY = srcX * s + srcY * c
        return Pair(rotX * xScale, rotY * yScale)
    }

    // Angle of a pixel touch position around the stored frame centre, in NDC
    fun computeAngle(touchX: Float, touchY: Float, width: Float, height: Float): Float {
        // Converts pixels to NDC with Y flipped, then subtracts the stored frame centre; atan2
        // returns radians in (-π, π], with 0 pointing right. Example: a touch directly above the
        // centre gives π/2.
        val ndcX = touchX * 2f / width - 1f - centerOffsetX
        val ndcY = 1f - touchY * 2f / height - centerOffsetY
        return atan2(ndcY.toDouble(), ndcX.toDouble()).toFloat()
    }

    fun drawFovFrame(
        fovWidthRad: Float,
        fovHeightRad: Float,
        isCircular: Boolean,
        movedRotationRad: Float = 0f,
        centerOffsetX: Float,
        centerOffsetY: Float,
        frameColor: FloatArray = defaultFrameColor,
        shouldDrawHandleIcons: Boolean = true,
        shouldDrawFovLabel: Boolean = true,
        shouldStoreFovFrameData: Boolean = true
    ) {
        // Returns before anything is stored, so the stored geometry keeps its previous values.
        if (fovWidthRad <= 0f || fovHeightRad <= 0f) return

        // Apply active colour transform to all colour values
        val dFrameColor = skyViewDrawer!!.applyNightTint(frameColor)
        val dHighlightColor = skyViewDrawer!!.applyNightTint(highlightColor)
        val dIconColor = skyViewDrawer!!.applyNightTint(iconColor)

        // When false, the frame is still drawn but the hit-test fields keep the last stored frame.
        if (shouldStoreFovFrameData) {
            this.fovWidthRad = fovWidthRad
            this.fovHeightRad = fovHeightRad
            this.rotationRad = movedRotationRad
            this.centerOffsetX = centerOffsetX
            this.centerOffsetY = centerOffsetY
            this.isCircular = isCircular
        }

        if (shouldDrawFovLabel) {
            // 57.295776 is degrees per radian. Circular frames show one diameter; rectangles show
            // width × height.
            val fovW = fovWidthRad * 57.295776f
            val fovH = fovHeightRad * 57.295776f
            val newLabel = if (isCircular) {
                formatAngle(fovW.toDouble())
            } else {
                formatAngle(fovW.toDouble()) + " × " + formatAngle(fovH.toDouble())
            }
            if (newLabel != labelText) {
                labelText = newLabel
                // The mesh is built on the calling thread, and only the VAO creation is posted
                // through runOnGlThread.
                labelMeshCreatorData.clear()
                labelMeshCreatorData.addText(GUIText(labelText, 0.8f, floatArrayOf(0f, 0f), 1f, true))
                val meshData = labelMeshCreatorData.buildMeshData()
                openGLLoader?.runOnGlThread {
                    openGLLoader?.createFullTextVAO("fovFrameLabels", meshData)
                }
            }
        }

        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        enableSmoothLines()
        setLineWidth(2f)

        // Main frame outline
        putFloat("fovWidthRad", fovWidthRad)
        putFloat("fovHeightRad", fovHeightRad)
        putFloat("rotationRad", movedRotationRad)
        putFloat2("centerOffset", floatArrayOf(centerOffsetX, centerOffsetY))
        putFloat4("frameColor", dFrameColor)
        // The same unit meshes are reused for every part; the shader sizes and places each one
        // from these uniforms, which the later blocks overwrite for the handle and icons.
        if (isCircular) drawLines("fovFrameCircle") else drawLines("fovFrameRectangle")

        // Corner handle (only for rectangular)
        if (shouldDrawHandleIcons && !isCircular) {
            val handleMinSize = getMinHandleSize()
            // The size is a quarter of the smaller FOV side, capped by getMinHandleSize (40 px).
            // Example: at 1000 px/rad a 0.4 × 0.3 rad frame gives 0.075, which is capped to 0.04
            // rad, i.e. 40 px.
            val handleSize = min(min(fovWidthRad, fovHeightRad) * 0.25f, handleMinSize)
            putFloat("fovWidthRad", handleSize)
            putFloat("fovHeightRad", handleSize)
            putFloat("rotationRad", movedRotationRad)
            // The handle sits just outside the top-right corner (1, 1); without normalisation it
            // follows the rotated rectangle corner.
            val (ox, oy) = getScaledOffset(fovWidthRad, fovHeightRad, movedRotationRad, 1f, 1f, false)
            putFloat2("centerOffset", floatArrayOf(ox + centerOffsetX, oy + centerOffsetY))
            putFloat4("frameColor", dHighlightColor)
            setLineWidth(3f)
            drawLines("fovFrameHandle")
        }

        // Settings and camera icons
        if (shouldDrawHandleIcons) {
            val ctxMinSize = getMinHandleSize()
            val ctxSize = min(min(fovWidthRad, fovHeightRad) * 0.25f, ctxMinSize)
            putFloat("fovWidthRad", ctxSize)
            putFloat("fovHeightRad", ctxSize)
            putFloat("rotationRad", movedRotationRad)
            // The settings icon goes at the top-left (-1, 1) and the camera icon at the
            // bottom-left (-1, -1); for circles both directions are normalised onto the circle's
            // diagonals.
            val (ox, oy) = getScaledOffset(fovWidthRad, fovHeightRad, movedRotationRad, -1f, 1f, isCircular)
            putFloat2("centerOffset", floatArrayOf(ox + centerOffsetX, oy + centerOffsetY))
            putFloat4("frameColor", dIconColor)
            setLineWidth(2f)
            drawLines("fovFrameSettingsIcon")

            val camMinSize = getMinHandleSize()
            val camSize = min(min(fovWidthRad, fovHeightRad) * 0.25f, camMinSize)
            putFloat("fovWidthRad", camSize)
            putFloat("fovHeightRad", camSize)
            putFloat("rotationRad", movedRotationRad)
            val (cox, coy) = getScaledOffset(fovWidthRad, fovHeightRad, movedRotationRad, -1f, -1f, isCircular)
            putFloat2("centerOffset", floatArrayOf(cox + centerOffsetX, coy + centerOffsetY))
            putFloat4("frameColor", dIconColor)
            setLineWidth(2f)
            drawLines("fovFrameCameraIcon")
        }

        // FOV label text
        if (shouldDrawFovLabel) {
            val pixelScale = skyViewDrawer?.pixelScale ?: 0f
            // The label appears only when the smaller FOV side spans at least 100 px; at 1000
            // px/rad that means 0.1 rad.
            if (min(fovWidthRad, fovHeightRad) * pixelScale >= 100f) {
                val labelOffset = getScaledOffset(fovWidthRad, fovHeightRad, movedRotationRad, 0f, 1.1f, isCircular)
                val fontColor = floatArrayOf(dFrameColor[0], dFrameColor[1], dFrameColor[2])
                fontRenderer.color = fontColor
                // The lambda sets the label position on the font program: above the top edge along
                // direction (0, 1.1), plus the frame centre.
                fontRenderer.draw(mModelMatrix, "fovFrameLabels") {
                    it.putFloat2("labelOffsetNDC", floatArrayOf(labelOffset.first + centerOffsetX, labelOffset.second + centerOffsetY))
                }
            }
        }

        disableAll()
    }

    // Upper limit for the handle and icon size: 40 pixels expressed in radians
    fun getMinHandleSize(): Float {
        // Falls back to 0.05 rad when no drawer or scale is available. Example: at 800 px/rad the
        // cap is 40/800 = 0.05 rad.
        val drawer = skyViewDrawer ?: return 0.05f
        val pixelScale = drawer.pixelScale
        if (pixelScale <= 0f) return 0.05f
        val handleRadiusPx = 40f
        return handleRadiusPx / pixelScale
    }

    // Screen pixel position of the settings icon of the stored frame, or null if no frame is stored.
    // screenWidth/screenHeight: current GL render target dimensions
    fun getHandleScreenPosition(screenWidth: Float, screenHeight: Float): Pair<Float, Float>? {
        val fovW = fovWidthRad
        // A stored width of zero means no frame has been stored yet, because the fields start at
        // 0.
        if (fovW <= 0f) return null
        // Matches the settings icon placement in drawFovFrame, (-1, 1), normalised for circles, so
        // the returned pixel lands on the drawn icon.
        val (offX, offY) = getScaledOffset(fovW, fovHeightRad, rotationRad, -1f, 1f, isCircular)
        val ndcX = offX + centerOffsetX
        val ndcY = offY + centerOffsetY
        return toScreenPixels(ndcX, ndcY, screenWidth, screenHeight)
    }

    // Handle radius in pixels, at least 50
    fun computeMinLabelSize(screenWidth: Float): Float {
        if (fovWidthRad <= 0f) return 50f
        val drawer = skyViewDrawer ?: return 50f
        val pixelScale = drawer.pixelScale
        if (pixelScale <= 0f) return 50f
        val screenH = drawer.viewHeight.toFloat()
        val screenMin = min(screenWidth, screenH)
        val handleMinSize = getMinHandleSize()
        val handleSize = min(min(fovWidthRad, fovHeightRad) * 0.25f, handleMinSize)
        // screenMin cancels, so this is half the handle size in pixels. Example: 0.04 rad at 1000
        // px/rad gives 40 px, a radius of 20, which is raised to 50.
        val handleRadiusPx = (handleSize * pixelScale / screenMin) * screenMin / 2f
        return if (handleRadiusPx < 50f) 50f else handleRadiusPx
    }
}
