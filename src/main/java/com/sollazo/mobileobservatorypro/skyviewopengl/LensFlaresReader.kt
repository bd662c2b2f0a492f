/*
 * Builds a batch of textured flare sprites for one vertex array. Construction loads the flare
 * atlas as a mipmapped texture on unit 24 and parses its JSON description into normalized UV
 * rectangles keyed by frame name. Each addFlare appends one quad as triangle-strip vertices across
 * six parallel lists, upload interleaves them into a VAO under the given id, and clear empties the
 * lists for the next batch.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.R
import org.json.JSONObject
import kotlin.text.Charsets

class LensFlaresReader(context: Context, private val openGLLoader: OpenGLLoader) {
    private val textureDimensions: MutableMap<String, TextureDimensions> = mutableMapOf()

    private val positions = ArrayList<Float>()
    private val texCoords = ArrayList<Float>()
    private val xs = ArrayList<Float>()
    private val ys = ArrayList<Float>()
    private val sizes = ArrayList<Float>()
    private val attributes = ArrayList<Float>()

    companion object {
        val whiteRgb = listOf(1f, 1f, 1f)
        val tintRgbA = listOf(0.1f, 0.2f, 0.2f)
        val tintRgbB = listOf(0.2f, 0.1f, 0.2f)
    }

    init {
        openGLLoader.loadTextureMipmap(
            context = context,
            id = "flares",
            resourceID = R.drawable.flares_textures,
            keepImage = false,
            textureUnitNr = 24
        )

        // Texture atlas description with the pixel rectangle of each flare sprite
        val inputStream = context.resources.openRawResource(com.sollazo.mobileobservatory.R.raw.flares_textures)
        val buffer = inputStream.use { stream -> ByteArray(stream.available()).also { stream.read(it) } }
        val json = JSONObject(buffer.toString(Charsets.UTF_8))
        val meta = json.getJSONObject("meta")
        val size = meta.getJSONObject("size")
        val width = size.getInt("w").toFloat()
        val height = size.getInt("h").toFloat()
        val frames = json.getJSONObject("frames")
        if (frames != null) {
            for (frameKey: String in frames.keys()) {
                val frame = frames[frameKey] as JSONObject
                val currentFrame = frame["frame"] as JSONObject
                // Pixel rectangles are divided by the atlas size from meta; e.g. x 64 and w 32 in
                // a 256-wide atlas give left 0.25 and right 0.375, and aspectRatio is frame width
                // over height.
                val left = currentFrame.getInt("x").toFloat() / width
                val top = currentFrame.getInt("y").toFloat() / height
                val right = (currentFrame.getInt("x") + currentFrame.getInt("w")).toFloat() / width
                val bottom = (currentFrame.getInt("y") + currentFrame.getInt("h")).toFloat() / height
                val aspectRatio = currentFrame.getInt("w").toFloat() / currentFrame.getInt("h").toFloat()
                textureDimensions[frameKey] = TextureDimensions(left, top, right, bottom, aspectRatio)
            }
        }
    }

    fun addFlare(flareName: String, x: Float, y: Float, scale: Float, rgb: List<Float>) {
        // An unknown flare name throws here, so the name must be a frame key from the atlas JSON.
        val txt = textureDimensions[flareName]!!

        // The corners span one unit in x and aspectRatio units in y around the origin; e.g. a
        // 64×32 frame gives y from −1 to 1, while the flare's x, y and size are stored per vertex
        // beside them.
        val bottomY = -0.5f * txt.aspectRatio
        val topY = 0.5f * txt.aspectRatio

        val pos = listOf(
            -0.5f, bottomY,  // Lower left
            0.5f, bottomY,  // Lower right
            -0.5f, topY,  // Upper left
            0.5f, topY   // Upper right
        )

        val left = txt.left
        val top = txt.top
        val right = txt.right
        val bottom = txt.bottom

        val tex = listOf(
            left, top,  // Lower left
            right, top,  // Lower right
            left, bottom,  // Upper left
            right, bottom   // Upper right
        )
        val size = 0.3f * scale

        // Repeat the first vertex to join this quad to the previous one with degenerate triangles
        if (positions.size > 0) {
            positions.addAll(listOf(pos[0], pos[1]))
            texCoords.addAll(listOf(tex[0], tex[1]))
            xs.add(x)
            ys.add(y)
            sizes.add(size)
            // Every vertex appends rgb whole and upload reads three colour floats per vertex, so
            // rgb must hold exactly three values to keep the lists aligned.
            attributes.addAll(rgb)
        }
        positions.addAll(pos)
        texCoords.addAll(tex)

        for (i in 0..3) {
            xs.add(x)
            ys.add(y)
            sizes.add(size)
            attributes.addAll(rgb)
        }
        // Repeat the last vertex so the next quad can be joined
        positions.addAll(listOf(pos[6], pos[7]))
        texCoords.addAll(listOf(tex[6], tex[7]))
        xs.add(x)
        ys.add(y)
        sizes.add(size)
        attributes.addAll(rgb)
    }

    fun clear() {
        positions.clear()
        texCoords.clear()
        xs.clear()
        ys.clear()
        sizes.clear()
        attributes.clear()
    }

    fun upload(id: String) {
        val r = listOf(
            positions.toFloatArray(),
            texCoords.toFloatArray(),
            xs.toFloatArray(),
            ys.toFloatArray(),
            sizes.toFloatArray(),
            attributes.toFloatArray()
        )

        // Floats per vertex for each list in order: position 2, texture 2, x 1, y 1, size 1,
        // colour 3, ten in all.
        val dimension = arrayOf(2, 2, 1, 1, 1, 3).toIntArray()
        val floatBuffer =
            OpenGLLoader.buildInterleavedVertices(r, dimension)
        val floatBufferHelper = FloatBufferHelper(floatBuffer, dimension)

        openGLLoader.createVAO(
            id, floatBufferHelper
        )
    }

}
