/*
 * Shows the lines of one selected asterism, fading them in when it is selected and out when the
 * selection is cleared. setGeometry rebuilds the vertices of the owned OpenGLConstellationLines
 * from the asterism's segments and uploads them under the VAO name "selectedasterismlines".
 * bufferTracker remembers which asterismId is loaded, so passing the same asterism again does no
 * work.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLSelectedAsterism(
    context: Context,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) {
    val bufferTracker = SelectedAsterismBufferTracker()
    val constellationLines: OpenGLConstellationLines

    init {
       constellationLines = OpenGLConstellationLines(
            context,
            radiusScale = 1f,
            isCardboard = false,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader,
            vaoName = "selectedasterismlines"
        )
    }

    fun setGeometry(geometry: AsterismGeometry?) {
        if (geometry == null) {
            // Clearing forgets the loaded id, so the next geometry is always rebuilt, and sets the
            // fade target to 0.
            bufferTracker.bufferHandle = null
            constellationLines.fadeAnimator.targetAlpha = 0f
            constellationLines.fadeAnimator.startTimeMs = 0L
            return
        }
        // The same asterism passed again leaves the buffers and the fade as they are.
        if (bufferTracker.bufferHandle == geometry.asterismId) return
        bufferTracker.bufferHandle = geometry.asterismId

        // Rebuild the line vertices from the asterism's segments
        val lines = constellationLines
        val animator = lines.fadeAnimator
        val colorComponentCount = lines.y
        val positionComponentCount = lines.x
        val vertexData = lines.points
        vertexData.clear()
        // Members are keyed by starId, and if a starId is repeated the last member wins; a segment
        // with either end missing from the members is skipped.
        val membersById = geometry.members.associateBy { it.starId }
        for (segment in geometry.segments) {
            val start = membersById[segment.fromStarId] ?: continue
            val end = membersById[segment.toStarId] ?: continue
            lines.addPoint(start.rightAscensionRad, start.declinationRad)
            // A 0f follows each point as its colour component.
            vertexData.add(0f)
            lines.addPoint(end.rightAscensionRad, end.declinationRad)
            vertexData.add(0f)
        }
        // Example: with 2 position and 1 colour component, 12 floats give 4 vertices.
        lines.vertexCount = vertexData.size / (positionComponentCount + colorComponentCount)
        lines.vertexBuffer = ShaderHelper.makeFloatBuffer(vertexData)
        val loader = lines.openGLLoader!!
        loader.loadToVAO(
            lines.vaoName,
            lines.vertexBuffer,
            lines.vertexCount,
            intArrayOf(positionComponentCount, colorComponentCount)
        )

        // Reset the fade and start fading in
        animator.currentAlpha = 0f.coerceIn(0f, 1f)
        animator.targetAlpha = animator.currentAlpha
        animator.startTimeMs = 0L
        // With currentAlpha at 0 and startTimeMs at 0, the final target of 1 makes the lines fade
        // in from nothing.
        animator.targetAlpha = 1f
        animator.startTimeMs = 0L
    }

    companion object {
    }
}
