/*
 * Draws numbered rings over a list of selected celestial objects in the OpenGL sky view. init
 * computes each object's plane position and size and packs them into an eight-float-per-object
 * marker buffer and a four-float-per-object circle buffer. It also queues one glyph label per
 * object, and createLabelVao then turns these into VAOs. updateBuffers recomputes positions and
 * sizes into the same buffers and pushes them with updateVAOData under the same VAO names. draw
 * renders the circles as points and then the labels. Both updateBuffers and draw do nothing until
 * init has completed without an exception.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import timber.log.Timber

/**
 * The drawer and loader are passed both to the ShaderHelper program and to the font renderer, so
 * marker and label rendering share the same uniform blocks and VAO store.
 */
class OpenGLSelection(
    context: Context,
    datePosition: DatePosition,
    vertexShaderResourceId: Int = R.raw.vertex_shader_object_selection,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_object_marker,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    /**
     * Holds two vertices per object at stride 8: the marker vertex and the label vertex, each x,
     * y, size, flag.
     */
    private lateinit var floatBufferHelper: FloatBufferHelper  // Marker data (pos + size)
    private lateinit var floatBufferHelperText: FloatBufferHelper  // Label text data
    /**
     * Stays null until init builds it, so updateBuffers and createLabelVao skip the circle VAO
     * before then.
     */
    private var floatBufferHelperCircle: FloatBufferHelper? = null
    /**
     * Replaced wholesale by init and reset; draw uses its size as the point count.
     */
    var celestialObjects: ArrayList<CelestialObject> = ArrayList()
    private lateinit var vertexArray: FloatArray

init {

        // Assigned before createProgramHandle because onProgramReady dereferences skyViewDrawer
        // with !! and would throw if it were still null.
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        createProgramHandle()
        ObjectCoordinatesManager.getOrInitialize(context, datePosition)
    }

    private val fontRenderer: OpenGLFontRenderer = OpenGLFontRenderer(
        context, R.raw.vertex_shader_font_selectionlabels, R.raw.fragment_shader_font,
        null, -1, 0,
        skyViewDrawer, openGLLoader
    )
    /**
     * Property initializers run after the init block in textual order; a null fontType makes
     * construction throw here.
     */
    private val textMeshCreatorData: TextMeshCreatorData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
    /**
     * Per-vertex layout of 2 position floats, 1 size float and 1 flag float, 4 in total.
     */
    private val labelComponents = 2
    private val sizeComponents = 1
    private val extraComponents = 1
    private val circleLayout = intArrayOf(labelComponents, sizeComponents, extraComponents)
    // Floats per object: one marker vertex and one label vertex, 4 floats each
    private val stride = 8
    /**
     * Ends up holding the flag of the last object processed by init.
     */
    private var labelScale = 1.0f
    /**
     * Two vertices per object, so 5 objects give 10; it is only logged.
     */
    private var numObjects: Int = 0
    private var isInitialized: Boolean = false
    override fun onProgramReady(i: Int) {
        // Attaches the drawer's shared sky, projection and label uniform blocks to this program.
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }


    /*
* ***************************************************************************************
* * resets all vertex data
* ***************************************************************************************
*/
    private fun reset() {
        isInitialized = false
        celestialObjects = ArrayList()
        numObjects = 0
    }

    /*
* ***************************************************************************************
* * updates the buffers with the current object positions and sizes
* ***************************************************************************************
*/
    private fun updateBuffers() {
        // If not initialized => exit
        if (!isInitialized) return

        // A single scratch vector is reused for every object; computePosition overwrites all of it
        // each time.
        val scratch = Coordinates3D()
        celestialObjects.forEachIndexed { i, celestialObject ->
            val objectType1 = CelestialObjectFactory.getObjectType(celestialObject.getName())
            computePosition(celestialObject, objectType1, scratch)
            val size = computeScale(celestialObject, objectType1)

            val xPos = scratch.x.toFloat()
            val yPos = scratch.y.toFloat()
            floatBufferHelper.fill(xPos, 0, i)
            floatBufferHelper.fill(yPos, 1, i)

            val scale = size
            val markerSize = scale
            // Size is written by absolute index into the 8-float record. For i = 3, the marker
            // size goes to 26 and the label size to 30.
            val sizeIdx = i * stride + 2
            floatBufferHelper.floatBuffer.put(sizeIdx, markerSize)
            // Uses the same encoding as init: the label vertex carries the negated size, or -999
            // when the size is 0.
            floatBufferHelper.floatBuffer.put(sizeIdx + 4, if (scale != 0f) -scale else -999f)

            // floatBufferHelperText stays uninitialized when text VAO creation failed or was
            // skipped, so label updates are skipped too.
            if (::floatBufferHelperText.isInitialized) {
                val helper = floatBufferHelperText
                helper.fill(xPos, 4, i)
                helper.fill(yPos, 5, i)
                helper.fill(scale, 7, i)
            }

            floatBufferHelperCircle?.let { helper ->
                helper.fill(xPos, 0, i)
                helper.fill(yPos, 1, i)
                val s = switchCode(objectType1)
                // The flag is 1.0 only for marker categories 1 to 4, matching the flag that init
                // writes.
                val durchgefuehrt = if (s in 1..4) 1.0f else 0.0f
                helper.fill(scale, 2, i)
                helper.fill(durchgefuehrt, 3, i)
            }
        }

        // These names must match the ones used when createLabelVao created the VAOs.
        openGLLoader!!.updateVAOData("objectselection", floatBufferHelper.floatBuffer)
        if (::floatBufferHelperText.isInitialized) {
            openGLLoader!!.updateVAOData("objectselectionlabels", floatBufferHelperText.floatBuffer)
        }
        floatBufferHelperCircle?.let { openGLLoader!!.updateVAOData("objectselectioncircles", it.floatBuffer) }
    }


    /**
     * Must run after floatBufferHelper and floatBufferHelperCircle are built. A text failure is
     * only logged, so markers and circles still draw without labels.
     */
    private fun createLabelVao() {
        // First create main VAO with only marker data
        openGLLoader!!.createVAO("objectselection", floatBufferHelper)
        floatBufferHelperCircle?.let { openGLLoader!!.createVAO("objectselectioncircles", it) }

        // Create text mesh data (all glyphs for all labels)
        try {
            // Builds glyph quads for every GUIText that init added since the last clear.
            val textMeshData = textMeshCreatorData.buildMeshData()
            if (textMeshData.vertexPositions != null
                && textMeshData.textureCoords != null
                && textMeshData.textPositions != null
            ) {
                // Create text VAO
                floatBufferHelperText = openGLLoader!!.createFullTextVAO("objectselectionlabels", textMeshData)
                Timber.tag("OpenGLSelection").d("Text VAO created successfully")
            } else {
                Timber.tag("OpenGLSelection").w("Text mesh data incomplete, skipping text VAO creation")
            }
        } catch (e: Exception) {
            Timber.tag("OpenGLSelection").e(e, "Failed to create text VAO, will skip text rendering")
        }
    }


    /*
     * ***************************************************************************************
     * * Set initial vertex data
     * ***************************************************************************************
     */
    fun init(list: ArrayList<CelestialObject>) {
        Timber.tag("OpenGLSelection").d("init() called with ${list.size} objects")

        // Clear previous labels and reset
        textMeshCreatorData.clear()
        reset()

        // Create new markers => each 8 floats: [x][y][size][flag] for the marker, [x][y][-size][flag] for the label
        celestialObjects = list
        val objectCoordinates = Coordinates3D()
        try {
            var isSelected = (false)
            // Counts both the marker and label vertex of each object.
            numObjects = celestialObjects.size * 2
            vertexArray = FloatArray(celestialObjects.size * stride)

            // Prepare object positions and sizes
            celestialObjects.forEachIndexed { i, celestialObject ->
                // Set marker data: x,y,size,flag (1.0 for the first four marker categories)
                val dataIdx = i * stride
                val objectType1 = CelestialObjectFactory.getObjectType(celestialObject.getName())
                computePosition(celestialObject, objectType1, objectCoordinates)
                val size = computeScale(celestialObject, objectType1)
                val switchCode = switchCode(objectType1)
                // Categories come from switchCode; types with ordinals 0, 3, 4 and 7 map to
                // categories 1 to 4.
                isSelected = (switchCode in 1..4)
                labelScale = if (isSelected) 1.0f else 0.0f
                vertexArray[dataIdx] = objectCoordinates.x.toFloat()
                vertexArray[dataIdx + 1] = objectCoordinates.y.toFloat()
                vertexArray[dataIdx + 2] = size
                vertexArray[dataIdx + 3] = labelScale
                vertexArray[dataIdx + 4] = objectCoordinates.x.toFloat()
                vertexArray[dataIdx + 5] = objectCoordinates.y.toFloat()
                // A size of 0.01 gives -0.01 for the label vertex; a size of 0 gives -999.
                vertexArray[dataIdx + 6] = if (size != 0f) -size else -999f
                vertexArray[dataIdx + 7] = labelScale

                // Labels are one-based, so the third object is labelled "3".
                val s = (i + 1).toString()
                // The label is anchored at the marker's x and y and given the marker size.
                val fs = floatArrayOf(vertexArray[dataIdx], vertexArray[dataIdx + 1])
                val f = vertexArray[dataIdx + 3]
                val f1 = vertexArray[dataIdx + 2]
                textMeshCreatorData.addText(GUIText(s, 1.0f, fs, i, f1, 1.0f, true))
            }

            // The circle buffer has four floats per object, so 5 objects give 20 floats.
            val circleFloats = celestialObjects.size * (labelComponents + sizeComponents + extraComponents)
            val circleArray = FloatArray(circleFloats)
            for (i in celestialObjects.indices) {
                val idx = i * (labelComponents + sizeComponents + extraComponents)
                val srcIdx = i * stride
                // Copies only the marker half (x, y, size, flag) of each 8-float record and drops
                // the label vertex.
                circleArray[idx] = vertexArray[srcIdx]
                circleArray[idx + 1] = vertexArray[srcIdx + 1]
                circleArray[idx + 2] = vertexArray[srcIdx + 2]
                circleArray[idx + 3] = vertexArray[srcIdx + 3]
            }

            // Create float buffer helper for markers
            val markerBytes = ByteBuffer.allocateDirect(vertexArray.size * 4)
            markerBytes.order(ByteOrder.nativeOrder())
            val markerBuffer = markerBytes.asFloatBuffer()
            markerBuffer.put(vertexArray)
            // Rewinds after the bulk put, which left the position at the end.
            markerBuffer.position(0)
            floatBufferHelper = FloatBufferHelper(markerBuffer, intArrayOf(labelComponents, sizeComponents, extraComponents), 2)

            val circleBytes = ByteBuffer.allocateDirect(circleFloats * 4)
            circleBytes.order(ByteOrder.nativeOrder())
            val circleBuffer = circleBytes.asFloatBuffer()
            circleBuffer.put(circleArray)
            circleBuffer.position(0)
            floatBufferHelperCircle = FloatBufferHelper(circleBuffer, circleLayout, 1)

            // Create VAO data
            createLabelVao()
            // Set only after every buffer and VAO call has returned. An exception leaves it false,
            // so draw and updateBuffers stay inert.
            isInitialized = true
            Timber.tag("OpenGLSelection").d("init() completed successfully, isInitialized=$isInitialized, numObjects=$numObjects")
            return
        } catch (e: Exception) {
            Timber.tag("OpenGLSelection").e(e, "init() failed")
            isInitialized = false
            return
        }
    }

    /**
     * For every category except 2 and 5, the degree conversion and the *3600/3600 cancel out. The
     * result is therefore the angular diameter itself as a float; 0.0093 gives 0.0093.
     */
    fun computeScale(celestialObject: CelestialObject, type: CelestialObjectFactory.Type?): Float {
        val switchCode = switchCode(type)
        if (switchCode != 2 && switchCode != 5) {
            val result = ((Math.toDegrees(celestialObject.angularDiameter) * 3600.0 / 3600.0) * (PI / 180)).toFloat()
            return result
        }
        // For categories 2 and 5 the size comes from magnitude: 10^(magnitude*magScale)*magFactor,
        // floored at 10, then divided by starScale. With magnitude 2, magScale -0.2, magFactor 100
        // and starScale 2, this gives 39.8 and then 19.9.
        val magnitude = celestialObject.magnitude
        val magScale = skyViewDrawer!!.magnitudeScale
        val magFactor = skyViewDrawer!!.magnitudeFactor

        // If any parameter is invalid, use safe default
        var starSize = 10f

        // Validate input parameters to prevent Infinity calculations
        if (abs(magnitude) <= Float.MAX_VALUE && abs(magScale) <= Float.MAX_VALUE &&
            abs(magFactor) <= Float.MAX_VALUE && !(magFactor <= 0f)) {

            // Calculate the exponential function common to all models
            val calculatedSize = (10.0.pow((magnitude * magScale).toDouble()) * magFactor).toFloat()

            // Ensure minimum size
            if (!(calculatedSize < 10f)) {
                starSize = calculatedSize
            }
        }
        val scaledStarSize = skyViewDrawer!!.starScale

        // Validate calculation result
        val result = if (abs(starSize) <= Float.MAX_VALUE && abs(scaledStarSize) <= Float.MAX_VALUE && !(scaledStarSize <= 0f)) {
            starSize / scaledStarSize
        } else {
            0f
        }

        return result
    }

    /**
     * For categories 6 to 10, the drawer is asked for a position by object name, and its first two
     * entries become x and y with z set to 0. Other categories, a null drawer or a null answer
     * fall back to the object's own coordinates at the drawer's current Julian date.
     */
    fun computePosition(celestialObject: CelestialObject, type: CelestialObjectFactory.Type?, d: Coordinates3D) {
        var drawer: FloatArray? = null
        val switchCode = switchCode(type)
        if (switchCode == 10) {
            val skyViewOpenGLDrawer = skyViewDrawer
            drawer = skyViewOpenGLDrawer?.cometRenderedPosition(celestialObject.getName())
        } else if (switchCode == 9) {
            val skyViewOpenGLDrawer2 = skyViewDrawer
            drawer = skyViewOpenGLDrawer2?.minorPlanetRenderedPosition(celestialObject.getName())
        } else if (switchCode == 8) {
            val skyViewOpenGLDrawer3 = skyViewDrawer
            drawer = skyViewOpenGLDrawer3?.satelliteRaDec(celestialObject.getName())
        } else if (switchCode == 6 || switchCode == 7) {
            val skyViewOpenGLDrawer4 = skyViewDrawer
            drawer = skyViewOpenGLDrawer4?.solarSystemObjectPosition(celestialObject.getName())
        }

        drawer?.let {
            d.set(it[0].toDouble(), it[1].toDouble(), 0.0)
            return
        }
        // The fallback dereferences skyViewDrawer with !!, so it throws if the drawer is null.
        celestialObject.fillCoordinates(skyViewDrawer!!.state.jdPosition, d)
    }

    /**
     * Passed to the font renderer as its matrix, since label positions are already in the
     * coordinates written by init.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The selected objects' rings and their numbers (1, 2, ...), while there are any. */
    fun draw() {
        if (!isInitialized || celestialObjects.isEmpty()) return
        useProgram()
        enableNormalAlphaBlend()
        // Draws one point per object from the circle VAO, using the marker shader with alpha
        // blending.
        drawPoints("objectselectioncircles", celestialObjects.size)
        disableAll()
        // Labels are drawn only when the text VAO was created.
        if (::floatBufferHelperText.isInitialized) {
            fontRenderer.alpha = 1f
            fontRenderer.draw(identity, "objectselectionlabels")
        }
    }

    /**
     * ***************************************************************************************
     * * Maps an object type to its marker category (-1 without a type, 0 if not listed)
     * ***************************************************************************************
     */
    private fun switchCode(type: CelestialObjectFactory.Type?): Int {
        if (type == null) return -1
        // Mapping is by enum ordinal, so reordering CelestialObjectFactory.Type changes which
        // sizing and position rules apply. For example, ordinal 3 maps to category 2 and so uses
        // magnitude sizing.
        return when (type.ordinal) {
            0 -> 1
            3 -> 2
            4 -> 3
            7 -> 4
            9 -> 5
            2 -> 6
            6 -> 7
            8 -> 8
            5 -> 9
            1 -> 10
            else -> 0
        }
    }

}
