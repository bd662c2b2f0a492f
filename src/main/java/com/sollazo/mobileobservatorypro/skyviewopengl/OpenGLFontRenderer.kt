/*
 * Draws text labels with a shader program, sending per-draw uniforms and a packed per-object float
 * buffer to the GPU, then drawing the text's triangles with a font atlas texture. The shared
 * companion counter lets callers wrap many draws in acquire/release calls. Inside such a batch the
 * program, the blend, cull and depth settings, and the texture binding are set once rather than on
 * every draw. Outside a batch, each draw sets everything itself and calls disableAll at the end.
 * Each instance also caches alpha, color, text scale and magnitude offset, uploading them only
 * when they change or the program handle changes.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import android.util.TypedValue
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLFontRenderer(
    context: Context,
    vertexShaderResourceId: Int,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_font,
    commonVertexShaderResourceId: Int? = null,
    sizeRADecArray: Int,
    sizeEphemerisElements: Int,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

	// ── Batching (reference-counted, shared across all instances) ──
	companion object {
		/**
		 * Nesting depth of acquire calls; draw treats any value above zero as batched mode.
		 */
		private var useCount = 0
		private var blendStateSet = false
		/**
		 * Program made current during this batch; the Int.MIN_VALUE sentinel makes the first
		 * batched draw call useProgram.
		 */
		private var currentProgramHandle = Int.MIN_VALUE
		private var textureBound = false

		/** Call once before the first font draw of a batch. */
		fun acquire() {
			// Only the outermost acquire resets the batch flags, so nested acquires keep the state
			// that earlier draws set up.
			if (++useCount == 1) {
				blendStateSet = false
				currentProgramHandle = Int.MIN_VALUE
				textureBound = false
			}
		}

		/** Call once after the last font draw of a batch. */
		fun release() {
			// An unmatched release clamps the counter at zero, so the next acquire still reaches 1
			// and resets the flags.
			if (useCount <= 0) { useCount = 0; blendStateSet = false; return }
			// Only the last release turns off blending, depth test and culling, undoing the state
			// that batched draws left on.
			if (--useCount == 0) {
				blendStateSet = false
				currentProgramHandle = Int.MIN_VALUE
				textureBound = false
				GLES20.glDisable(GLES20.GL_BLEND)
				GLES20.glDisable(GLES20.GL_DEPTH_TEST)
				GLES20.glDisable(GLES20.GL_CULL_FACE)
			}
		}
	}

	// Per-instance cached uniform state — reset on program switch
	private var cachedProgramHandle = Int.MIN_VALUE
	/**
	 * NaN marks "never uploaded"; draw resets these whenever the program handle changes.
	 */
	private var cachedAlpha = Float.NaN
	private var cachedTextScale = Float.NaN
	private var cachedColorR = Float.NaN
	private var cachedColorG = Float.NaN
	private var cachedColorB = Float.NaN
	private var cachedMagnitudeOffset = Float.NaN
	// Forces uniform re-upload after program switch
	private var uniformsDirty = true

    var raDecBuffer: FloatArray? = null
    var raDecDirty = false
    /**
     * Floats per object in raDecBuffer; slots 0 to 3 hold ra, dec, mag and diam, so
     * setRaDecMagDiam needs a stride of at least 4.
     */
    val stride: Int = sizeEphemerisElements
    var alpha: Float = 0f
    var color = floatArrayOf(1f, 1f, 1f)
    private val baseTextScale: Float
    var scale: Float = 0.9f
    var labelDensity: Float = 1f

    init {
		setTransparent(isTransparent)
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        raDecBuffer = if (sizeRADecArray > 0) {
            FloatArray(stride * sizeRADecArray)
        } else {
            null
        }
        raDecDirty = raDecBuffer != null  // dirty if buffer was allocated
        val typedValue = TypedValue()
        context.resources.getValue(R.dimen.OpenGLFontFactor, typedValue, true)
        // Adjust font scale for screen density, relative to xhdpi (2.0).
        val density = context.resources.displayMetrics.density
        // For example, a factor of 0.5 on a screen with density 3.0 gives 0.5 * 1.5 = 0.75.
        baseTextScale = typedValue.float * (density / 2f)
        createProgramHandle()
        // Points the atlas sampler at texture unit 0, which bindTexture0 fills in draw.
        setIntUniforms(mapOf("fontAtlas" to 0))
    }

    override fun onProgramReady(programHandle: Int) {
        // skyViewDrawer must be non-null when the program is created, or the non-null assertion
        // throws here.
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }

    fun setRaDecMagDiam(ra: Float, dec: Float, mag: Float, diam: Float, index: Int) {
        // With stride 4, index 2 writes floats 8 to 11; a null buffer or an index out of range
        // throws.
        raDecBuffer!![index * stride + 0] = ra
        raDecBuffer!![index * stride + 1] = dec
        raDecBuffer!![index * stride + 2] = mag
        raDecBuffer!![index * stride + 3] = diam
        raDecDirty = true
    }

    /**
     * Leaves the diam slot unchanged, so it keeps any value written earlier.
     */
    fun setRaDecMag(ra: Float, dec: Float, mag: Float, index: Int) {
        raDecBuffer!![index * stride + 0] = ra
        raDecBuffer!![index * stride + 1] = dec
        raDecBuffer!![index * stride + 2] = mag
        raDecDirty = true
    }

    fun allocateRaDecBuffer(count: Int) {
        // Replaces the buffer and discards its old contents; a count of zero or less leaves null
        // and clears the dirty flag.
        raDecBuffer = if (count > 0) {
            FloatArray(stride * count)
        } else {
            null
        }
        raDecDirty = raDecBuffer != null
    }

    /**
     * Draw text
     * @param text text
     * @param firstVertex first vertex index or -1
     * @param posX horizontal position
     * @param posY vertical position
     */

    fun draw(
        matrix: FloatArray,
        text: String,
        firstVertex: Int = -1,
        posX: Float? = null,
        posY: Float? = null,
        raDecMagDiamMatrix: FloatArray? = null,
        isActive: IntArray? = null,
        magnitudeOffset: Float = -99f,
        isHorizontal: Boolean? = null,
        anchorToSide: Int = 0,
        manualAlpha: Float = 1.0f,
        horizontalLabelMode: Int = 0,
        forceLabelVisibility: Int = 0,
        labelRotation: Float? = null,
        isComputePrecession: Int? = null,
        skyPathType: Int? = null,
        setupUniforms: ((OpenGLFontRenderer) -> Unit)? = null
    ) {
        val batched = useCount > 0
        matrix.copyInto(mModelMatrix)
        // Outside a batch, every draw calls useProgram; inside one, only a program change does,
        // and the texture must then be bound again.
        if (!batched || currentProgramHandle != programHandle) {
            useProgram()
            if (batched) { currentProgramHandle = programHandle; textureBound = false }
        }
        // Invalidate uniform caches on program switch
        if (cachedProgramHandle != programHandle) {
            cachedProgramHandle = programHandle
            cachedAlpha = Float.NaN; cachedTextScale = Float.NaN
            cachedColorR = Float.NaN; cachedColorG = Float.NaN; cachedColorB = Float.NaN
            cachedMagnitudeOffset = Float.NaN
            uniformsDirty = true  // fresh program needs all static uniforms set
            raDecDirty = true     // raDecBuffer uniform may not be set on new program
        }
        val firstUse = uniformsDirty  // first draw with this program (or after switch)
        // Inside a batch, blend, cull and depth state are set only by the first draw.
        if (!batched || !blendStateSet) {
            disableCulling(); enableNormalAlphaBlend(); disableDepthTest()
            if (batched) blendStateSet = true
        }
        // Static uniforms — only re-upload on first use or when value changes
        if (firstUse || cachedAlpha.toBits() != alpha.toBits()) {
            putFloat("alpha", alpha); cachedAlpha = alpha
        }
        // Let the drawer transform the color if present
        val drawer = skyViewDrawer
        val effectiveColor = if (drawer != null) drawer.applyNightTint(color) else color
        // Missing components default to 1, so a short color array gives full intensity in the
        // absent channels.
        val cr = if (effectiveColor.isNotEmpty()) effectiveColor[0] else 1f
        val cg = if (effectiveColor.size > 1) effectiveColor[1] else 1f
        val cb = if (effectiveColor.size > 2) effectiveColor[2] else 1f
        // Comparing bits treats -0f and 0f as different and NaN as equal to NaN.
        if (firstUse || cachedColorR.toBits() != cr.toBits() || cachedColorG.toBits() != cg.toBits() || cachedColorB.toBits() != cb.toBits()) {
            putFloat3("fontColor", cr, cg, cb); cachedColorR = cr; cachedColorG = cg; cachedColorB = cb
        }
        // For example, a base of 0.75 times the default scale of 0.9 gives 0.675.
        val ts = baseTextScale * scale
        if (firstUse || cachedTextScale.toBits() != ts.toBits()) {
            putFloat("textScale", ts); cachedTextScale = ts
        }

        // Uniforms uploaded on every draw
        putInt("u_anchorToSide", anchorToSide)
        putFloat("u_manualAlpha", manualAlpha)
        putInt("horizontalLabelMode", horizontalLabelMode)
        putInt("forceLabelVisibility", forceLabelVisibility)
		if (labelRotation != null) {
			putFloat("u_labelRotation", labelRotation)
		}

        if (posX != null && posY != null) {
            putFloat2("u_position", posX, posY)
        }

        raDecMagDiamMatrix?.let {
            putMatrix("mRADecMatrix", it)
        }

        // The buffer is uploaded only after a setter, an allocation or a program switch marks it
        // dirty; the flag clears even when the buffer is null.
        if (raDecDirty) {
            raDecBuffer?.let { putFloatArray("raDecMagDiam", it, stride) }
            raDecDirty = false
        }

        if (isHorizontal != null) {
            if (isHorizontal) {
                putInt("isHorizontal", 1)
            } else {
                putInt("isHorizontal", 0)
            }
        }

        isActive?.let { putIntArray("isActive", it) }
        isComputePrecession?.let { putInt("isComputePrecession", it) }
        skyPathType?.let {
            putInt("skyPathType", it)
            // The density multiplier is sent only together with skyPathType.
            putFloat("labelDensityMultiplier", labelDensity)
        }
		// -99 means "leave unchanged"; a program switch resets the cache to NaN, which forces a
		// fresh upload.
		if (magnitudeOffset != -99f) {
			if (cachedMagnitudeOffset.toBits() != magnitudeOffset.toBits()) {
				putFloat("magnitudeOffset", magnitudeOffset); cachedMagnitudeOffset = magnitudeOffset
			}
		}

        // Runs after the built-in uniforms, so the callback can override any of them.
        setupUniforms?.invoke(this)

        // Cached uniforms are now uploaded for this program
        uniformsDirty = false

        // If the loader is null or the texture handle is missing or 0, nothing is drawn, even
        // though the uniforms were already uploaded.
        openGLLoader?.getTextureHandle("ubuntu_font2")?.let { handle ->
            if (handle != 0) {
                if (!batched || !textureBound) {
                    bindTexture0(handle)
                    if (batched) textureBound = true
                }
                // A negative firstVertex selects the overload without a start index.
                if (firstVertex < 0) drawTriangles(text) else drawTriangles(text, firstVertex)
            }
		}

        // Only unbatched draws restore GL state here; batched draws leave that to release.
        if (!batched) {
            disableAll()
        }
    }
}
