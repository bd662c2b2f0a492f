/*
 * Renders an eclipsing binary pair with OpenGL ES 2.0. onSurfaceCreated compiles two shader
 * programs and uploads a unit-sphere mesh and a circle of line vertices into direct buffers.
 * onSurfaceChanged builds an orthographic projection. onDrawFrame reads one snapshot of
 * sceneState, places both stars on opposite sides of the origin, fits them to the view, and draws
 * the orbit ring and then the spheres. All GL work runs on the renderer thread and reuses the same
 * matrix arrays; any throwable goes to reportError, which stops later frames and fires
 * onFatalError once.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.opengl.GLES20
import unnamed.ErrorLog
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import androidx.compose.ui.graphics.Color
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams
import com.sollazo.designsystem.component.variablestar.hotColor
import com.sollazo.designsystem.component.variablestar.lerpStarColor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import timber.log.Timber

/**
 * onFatalError is called on the GL thread, at most once per renderer, after the first failure.
 */
internal class BinaryGLRenderer(
    private val onFatalError: (() -> Unit)? = null
) : GLSurfaceView.Renderer {
    /**
     * Program handles stay 0 until setup succeeds, and onDrawFrame skips drawing while either one
     * is 0.
     */
    private var sphereProgram = 0
    private var ringProgram = 0
    /**
     * Direct buffers are filled once in onSurfaceCreated and are null until then; drawStar and
     * drawRing return early while they are null.
     */
    private var sphereVertexBuffer: FloatBuffer? = null
    private var sphereIndexBuffer: ShortBuffer? = null
    /**
     * Number of shorts in sphereIndexBuffer, which is 36 × 72 × 6 = 15552 after setup; a value of
     * 0 also blocks drawing.
     */
    private var sphereIndexCount = 0
    private var ringVertexBuffer: FloatBuffer? = null
    /**
     * Holds RING_SEGMENTS + 1 vertices, where the last one repeats the first so the line strip
     * closes.
     */
    private var ringVertexCount = 0

    /**
     * Holds the frame input as one immutable value. Another thread can replace the whole state
     * with set, so onDrawFrame always sees a phase and params pair that belong together. The
     * initial value is drawn until the first replacement.
     */
    @JvmField val sceneState = AtomicReference(
        BinarySceneState(
            phase = 0f,
            params = EclipsingBinaryParams(
                inclination = 82f,
                radiusRatio = 0.75f,
                separationRatio = 4f,
                temperatureRatio = 0.7f,
                massRatio = 0.5f
            )
        )
    )
    /**
     * Set once by reportError and never cleared in this class; while it is true, onDrawFrame draws
     * nothing.
     */
    private val failed = AtomicBoolean(false)

    /**
     * Attribute and uniform locations; each stays -1 until fetchLocations reads it from the linked
     * programs.
     */
    private var spherePositionLoc = -1
    private var sphereNormalLoc = -1
    private var sphereMvpLoc = -1
    private var sphereModelLoc = -1
    private var lightDirLoc = -1
    private var viewDirLoc = -1
    private var sphereColorLoc = -1
    private var limbDarkeningLoc = -1
    private var brightnessLoc = -1

    private var ringPositionLoc = -1
    private var ringMvpLoc = -1
    private var ringColorLoc = -1

    /**
     * Scratch matrices shared by drawRing and drawStar. Each draw rebuilds modelMatrix and
     * mvpMatrix and uploads them before the next draw overwrites them, so these calls must stay on
     * the one GL thread.
     */
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val viewModelMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)
    /**
     * Half extents of the orthographic view in world units. The height is fixed at 1.25 and the
     * width follows the aspect ratio; frameScale sizes the scene against both.
     */
    private var orthoHalfWidth = 1.25f
    private var orthoHalfHeight = 1.25f

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        try {
            // Clears to fully transparent black. Blending uses source alpha, which only the ring's
            // 0.3 alpha makes visible, because the sphere shader always writes alpha 1.
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glEnable(GLES20.GL_DEPTH_TEST)
            GLES20.glDepthFunc(GLES20.GL_LEQUAL)
            // With culling off, triangle winding in SphereMesh does not matter; the fragment
            // shader's discard drops the half of each sphere that faces away from the viewer.
            GLES20.glDisable(GLES20.GL_CULL_FACE)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // Normals reach world space through the model matrix alone, where w = 0 drops the
            // translation; this holds while the scale is uniform. Edge darkening uses limb = (1 −
            // u) + u·mu, so u = 0.56 and mu = 0.5 give 0.72, and the light term stays between 0.84
            // and 1.0.
            sphereProgram = createProgram(
                vertexSource = """
            precision mediump float;
            
            uniform mat4 uMvpMatrix;
            uniform mat4 uModelMatrix;
            attribute vec3 aPosition;
            attribute vec3 aNormal;
            varying vec3 vNormalWorld;
            
            void main() {
                vNormalWorld = normalize((uModelMatrix * vec4(aNormal, 0.0)).xyz);
                gl_Position = uMvpMatrix * vec4(aPosition, 1.0);
            }
        """,
                fragmentSource = """
            precision mediump float;
            
            uniform vec3 uLightDir;
            uniform vec3 uViewDir;
            uniform vec3 uColor;
            uniform float uLimbDarkening;
            uniform float uBrightness;
            varying vec3 vNormalWorld;
            
            void main() {
                vec3 normal = normalize(vNormalWorld);
                float mu = max(dot(normalize(uViewDir), normal), 0.0);
                if (mu <= 0.0) {
                    discard;
                }
                
                float limb = (1.0 - uLimbDarkening) + uLimbDarkening * mu;
                float diffuse = 0.84 + 0.16 * max(dot(normal, normalize(uLightDir)), 0.0);
                vec3 color = uColor * limb * diffuse * uBrightness;
                gl_FragColor = vec4(color, 1.0);
            }
        """
            )

            // Ring shader: a flat color uniform including alpha, with no lighting.
            ringProgram = createProgram(
                vertexSource = """
            precision mediump float;
            
            uniform mat4 uMvpMatrix;
            attribute vec3 aPosition;
            
            void main() {
                gl_Position = uMvpMatrix * vec4(aPosition, 1.0);
            }
        """,
                fragmentSource = """
            precision mediump float;
            
            uniform vec4 uColor;
            
            void main() {
                gl_FragColor = uColor;
            }
        """
            )

            // createProgram returns 0 on failure; throwing here routes into the catch so
            // reportError runs.
            if (sphereProgram == 0 || ringProgram == 0) {
                throw IllegalStateException("OpenGL program setup failed")
            }
            // Must run after both programs are linked, because locations belong to each program.
            fetchLocations()

            val mesh = SphereMesh.createUnitSphere()
            // GLES20 reads these client arrays straight from native memory, so the buffers are
            // direct and in native byte order (4 bytes per float, 2 per short). position(0)
            // rewinds after put so GL starts at the first element.
            sphereVertexBuffer = ByteBuffer.allocateDirect(mesh.vertices.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .apply {
                    put(mesh.vertices)
                    position(0)
                }
            sphereIndexBuffer = ByteBuffer.allocateDirect(mesh.indices.size * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
                .apply {
                    put(mesh.indices)
                    position(0)
                }
            sphereIndexCount = mesh.indices.size

            // Closed unit circle in the XY plane, drawn as the orbit line.
            val ringVertices = FloatArray((RING_SEGMENTS + 1) * 3)
            // i runs up to RING_SEGMENTS inclusive, so the 201st vertex, at angle 2π, lands back
            // on the first.
            for (i in 0..RING_SEGMENTS) {
                val angle = (i * 2.0 * PI) / RING_SEGMENTS.toDouble()
                val offset = i * 3
                // x = sin and y = cos match the star formulas in onDrawFrame, so once drawRing
                // tilts this circle about X it traces the secondary's path.
                ringVertices[offset] = sin(angle).toFloat()
                ringVertices[offset + 1] = cos(angle).toFloat()
                ringVertices[offset + 2] = 0f
            }
            ringVertexBuffer = ByteBuffer
                .allocateDirect(ringVertices.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .apply {
                    put(ringVertices)
                    position(0)
                }
            ringVertexCount = RING_SEGMENTS + 1
        } catch (t: Throwable) {
            // A failure during setup leaves programs or counts at 0 and sets failed, so no frame
            // is ever drawn.
            reportError(t)
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // A zero-sized surface leaves the previous projection in place.
        if (width <= 0 || height <= 0) return
        GLES20.glViewport(0, 0, width, height)

        // Example: 1080 × 540 gives aspect 2, so the view spans ±2.5 by ±1.25 with near and far at
        // −4 and 4.
        val aspect = width.toFloat() / height.toFloat()
        orthoHalfHeight = 1.25f
        orthoHalfWidth = orthoHalfHeight * aspect

        Matrix.orthoM(
            projectionMatrix,
            0,
            -orthoHalfWidth,
            orthoHalfWidth,
            -orthoHalfHeight,
            orthoHalfHeight,
            -4f,
            4f
        )
        // The view matrix stays identity, so the camera looks along −Z and a larger z is nearer
        // the viewer, which matches uViewDir (0, 0, 1).
        Matrix.setIdentityM(viewMatrix, 0)
    }

    override fun onDrawFrame(gl: GL10?) {
        // Skips frames after a failure or before setup has finished.
        if (failed.get() || sphereProgram == 0 || ringProgram == 0 || sphereIndexCount == 0) return

        try {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

            val state = sceneState.get()
            val params = state.params
            // Wrap the phase into [0, 1), also for negative values.
            val phase = (state.phase % 1f + 1f) % 1f
            // The clamps keep every divisor below positive; for example, separationSecondary is at
            // least 1.05 / 6 ≈ 0.175.
            val safeMass = params.massRatio.coerceIn(0.05f, 5.0f)
            val safeInclination = params.inclination.coerceIn(0f, 90f)

            val safeSeparation = params.separationRatio.coerceIn(1.05f, 14f)
            val safeRadius = params.radiusRatio.coerceIn(0.1f, 2.8f)
            // The primary has mass 1 and the secondary has massRatio, and the separation is split
            // inversely to mass so both circle a common center at the origin. Example: separation
            // 4 and mass ratio 0.5 give a total of 1.5, the primary at 1.333 and the secondary at
            // 2.667, and 1 × 1.333 equals 0.5 × 2.667.
            val totalMass = 1f + safeMass
            val separationPrimary = safeSeparation * safeMass / totalMass
            val separationSecondary = safeSeparation / totalMass

            val inclinationRad = (safeInclination * (PI / 180.0)).toFloat()
            val sinInclination = sin(inclinationRad)
            val cosInclination = cos(inclinationRad)

            val phaseRad = (phase * (2.0 * PI)).toFloat()
            val sinPhase = sin(phaseRad)
            val cosPhase = cos(phaseRad)

            // At phase 0 the primary has z = −separationPrimary·sin i and the secondary
            // +separationSecondary·sin i, so the secondary is in front; at phase 0.5 the roles
            // swap.
            val primaryX = -separationPrimary * sinPhase
            val primaryY = -separationPrimary * cosPhase * cosInclination
            val primaryZ = -separationPrimary * cosPhase * sinInclination

            val secondaryX = separationSecondary * sinPhase
            val secondaryY = separationSecondary * cosPhase * cosInclination
            val secondaryZ = separationSecondary * cosPhase * sinInclination

            // Extents of both stars around the origin in unscaled units, using radius 1 for the
            // primary and safeRadius for the secondary.
            val occupiedHalfWidth =
                max(1f + abs(primaryX), abs(secondaryX) + safeRadius)
            val occupiedHalfHeight =
                max(1f + abs(primaryY), abs(secondaryY) + safeRadius)
            val occupiedDepth = max(1f + abs(primaryZ), abs(secondaryZ) + safeRadius)

            // The smallest of four limits wins: the ring stays within 70% of the half width, both
            // stars within 94% of each half extent, and the depth within 3.2 of the ±4 planes.
            // Example: with the default state, a square view and phase 0, the terms are 0.328,
            // 1.175, 0.991 and 0.944. frameScale is then 0.328 and the ring radius is 2.667 ×
            // 0.328 = 0.875.
            val frameScale = minOf(
                0.7f * orthoHalfWidth / separationSecondary.coerceAtLeast(0.001f),
                0.94f * orthoHalfWidth / occupiedHalfWidth.coerceAtLeast(0.001f),
                0.94f * orthoHalfHeight / occupiedHalfHeight.coerceAtLeast(0.001f),
                3.2f / occupiedDepth.coerceAtLeast(0.001f)
            ).coerceIn(0.06f, 1.2f)

            // The ring uses the secondary's separation, so it outlines that star's orbit rather
            // than the primary's.
            drawRing(
                scale = separationSecondary * frameScale,
                inclinationDeg = safeInclination
            )

            // The primary's radius is 1 before scaling, and the secondary's radius is the clamped
            // radius ratio.
            val primaryStar = RenderableStar(
                x = primaryX * frameScale,
                y = primaryY * frameScale,
                z = primaryZ * frameScale,
                radius = 1f * frameScale,
                color = hotColor
            )
            val secondaryStar = RenderableStar(
                x = secondaryX * frameScale,
                y = secondaryY * frameScale,
                z = secondaryZ * frameScale,
                radius = safeRadius * frameScale,
                color = lerpStarColor(params.temperatureRatio)
            )

            // Draw the farther star first so the nearer one is drawn over it.
            if (primaryStar.z <= secondaryStar.z) {
                drawStar(primaryStar)
                drawStar(secondaryStar)
            } else {
                drawStar(secondaryStar)
                drawStar(primaryStar)
            }
        } catch (t: Throwable) {
            // Any failure mid-frame sets failed, which stops all later frames.
            reportError(t)
        }
    }

    private fun drawRing(scale: Float, inclinationDeg: Float) {
        // Returns without drawing until setup has filled the buffer.
        val vertexBuffer = ringVertexBuffer ?: return
        if (ringVertexCount <= 1) return

        GLES20.glUseProgram(ringProgram)

        // The resulting model is rotate · scale, so the circle is scaled first and then tilted
        // about X by the inclination in degrees.
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.rotateM(modelMatrix, 0, inclinationDeg, 1f, 0f, 0f)
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale)
        Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModelMatrix, 0)

        GLES20.glUniformMatrix4fv(ringMvpLoc, 1, false, mvpMatrix, 0)
        // White at 30% alpha, blended over whatever is already drawn.
        GLES20.glUniform4f(ringColorLoc, 1f, 1f, 1f, 0.3f)

        // glVertexAttribPointer reads from the buffer's current position, so the buffer is rewound
        // on every draw.
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(
            ringPositionLoc,
            3,
            GLES20.GL_FLOAT,
            false,
            3 * 4,
            vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(ringPositionLoc)
        // A line strip through all the points, closed because the last vertex repeats the first.
        GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, ringVertexCount)
        GLES20.glDisableVertexAttribArray(ringPositionLoc)
    }

    private fun drawStar(star: RenderableStar) {
        val vertexBuffer = sphereVertexBuffer ?: return
        val indexBuffer = sphereIndexBuffer ?: return

        GLES20.glUseProgram(sphereProgram)

        // The model is translate · scale: the unit sphere is sized to the star's radius and then
        // moved to its position.
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.translateM(modelMatrix, 0, star.x, star.y, star.z)
        Matrix.scaleM(modelMatrix, 0, star.radius, star.radius, star.radius)
        Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModelMatrix, 0)

        // The shader needs the model matrix on its own to turn normals into world space for the
        // view and light terms.
        GLES20.glUniformMatrix4fv(sphereModelLoc, 1, false, modelMatrix, 0)
        GLES20.glUniformMatrix4fv(sphereMvpLoc, 1, false, mvpMatrix, 0)
        GLES20.glUniform3f(sphereColorLoc, star.color.red, star.color.green, star.color.blue)
        // A fixed light direction, and a view direction along +Z to match the identity view
        // matrix.
        GLES20.glUniform3f(lightDirLoc, -0.22f, 0.34f, 0.91f)
        GLES20.glUniform3f(viewDirLoc, 0f, 0f, 1f)
        GLES20.glUniform1f(
            limbDarkeningLoc,
            SUN_LIMB_DARKENING_COEFFICIENT
        )
        // Brightness stays 1, which leaves the color unchanged.
        GLES20.glUniform1f(brightnessLoc, 1f)

        // Interleaved vertex layout: position (3 floats) followed by normal (3 floats).
        val stride = 6 * 4
        // Each 24-byte vertex holds the position at float 0 and the normal at float 3; setting the
        // buffer position before each pointer call supplies that offset.
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(
            spherePositionLoc,
            3,
            GLES20.GL_FLOAT,
            false,
            stride,
            vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(spherePositionLoc)

        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(
            sphereNormalLoc,
            3,
            GLES20.GL_FLOAT,
            false,
            stride,
            vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(sphereNormalLoc)

        indexBuffer.position(0)
        // Draws all 15552 indices as triangles; GL_UNSIGNED_SHORT is enough because the highest
        // index is 2700.
        GLES20.glDrawElements(
            GLES20.GL_TRIANGLES,
            sphereIndexCount,
            GLES20.GL_UNSIGNED_SHORT,
            indexBuffer
        )

        GLES20.glDisableVertexAttribArray(spherePositionLoc)
        GLES20.glDisableVertexAttribArray(sphereNormalLoc)
    }

    /**
     * The names must match the shader sources above; a name that is missing or unused yields -1.
     */
    private fun fetchLocations() {
        spherePositionLoc = GLES20.glGetAttribLocation(sphereProgram, "aPosition")
        sphereNormalLoc = GLES20.glGetAttribLocation(sphereProgram, "aNormal")
        sphereMvpLoc = GLES20.glGetUniformLocation(sphereProgram, "uMvpMatrix")
        sphereModelLoc = GLES20.glGetUniformLocation(sphereProgram, "uModelMatrix")
        lightDirLoc = GLES20.glGetUniformLocation(sphereProgram, "uLightDir")
        viewDirLoc = GLES20.glGetUniformLocation(sphereProgram, "uViewDir")
        sphereColorLoc = GLES20.glGetUniformLocation(sphereProgram, "uColor")
        limbDarkeningLoc = GLES20.glGetUniformLocation(sphereProgram, "uLimbDarkening")
        brightnessLoc = GLES20.glGetUniformLocation(sphereProgram, "uBrightness")

        ringPositionLoc = GLES20.glGetAttribLocation(ringProgram, "aPosition")
        ringMvpLoc = GLES20.glGetUniformLocation(ringProgram, "uMvpMatrix")
        ringColorLoc = GLES20.glGetUniformLocation(ringProgram, "uColor")
    }

    /**
     * compareAndSet lets only the first error log and call onFatalError, even when errors repeat
     * every frame.
     */
    private fun reportError(t: Throwable) {
        if (failed.compareAndSet(false, true)) {
            Timber.tag("EclipsingBinary3D")
                .d("Eclipsing binary OpenGL renderer fatal error: ${t.message}")
            onFatalError?.invoke()
        }
    }

    /**
     * Position, radius and color of one star in scaled world units for a single draw.
     */
    private data class RenderableStar(
        val x: Float,
        val y: Float,
        val z: Float,
        val radius: Float,
        val color: Color
    )

    private data class SphereMesh(
        val vertices: FloatArray,
        val indices: ShortArray
    ) {
        companion object {
            fun createUnitSphere(): SphereMesh {
                // 36 latitude rows and 72 longitude columns give 37 × 73 = 2701 vertices of 6
                // floats each.
                val latitudeSegments = SPHERE_LATITUDE_SEGMENTS
                val longitudeSegments = SPHERE_LONGITUDE_SEGMENTS
                val verticesCount = (latitudeSegments + 1) * (longitudeSegments + 1)
                val vertices = FloatArray(verticesCount * 6)
                var vertexIndex = 0

                // theta runs from 0 to π, pole to pole. The last longitude column repeats the
                // first at 2π, so the seam needs no wraparound index. The lat 0 and lat 36 rows
                // each collapse onto a pole.
                for (lat in 0..latitudeSegments) {
                    val theta = PI * lat / latitudeSegments.toDouble()
                    val sinTheta = sin(theta).toFloat()
                    val cosTheta = cos(theta).toFloat()

                    for (lon in 0..longitudeSegments) {
                        val phi = 2.0 * PI * lon / longitudeSegments.toDouble()
                        val x = cos(phi).toFloat() * sinTheta
                        val y = sin(phi).toFloat() * sinTheta
                        val z = cosTheta

                        // On a unit sphere the normal equals the position.
                        vertices[vertexIndex++] = x
                        vertices[vertexIndex++] = y
                        vertices[vertexIndex++] = z
                        vertices[vertexIndex++] = x
                        vertices[vertexIndex++] = y
                        vertices[vertexIndex++] = z
                    }
                }

                // Two triangles per cell: 36 × 72 × 6 = 15552 indices.
                val indices = ShortArray(latitudeSegments * longitudeSegments * 6)
                var index = 0
                // Row-major index into the 73-wide vertex grid; values stay below 2701, so the
                // Short conversion cannot overflow.
                fun vertexOffset(latitude: Int, longitude: Int): Short =
                    (latitude * (longitudeSegments + 1) + longitude).toShort()

                for (lat in 0 until latitudeSegments) {
                    for (lon in 0 until longitudeSegments) {
                        val i0 = vertexOffset(lat, lon)
                        val i1 = vertexOffset(lat + 1, lon)
                        val i2 = vertexOffset(lat, lon + 1)
                        val i3 = vertexOffset(lat + 1, lon + 1)

                        // The triangles (i0, i1, i2) and (i1, i3, i2) split each cell along its
                        // i1–i2 diagonal.
                        indices[index++] = i0
                        indices[index++] = i1
                        indices[index++] = i2
                        indices[index++] = i1
                        indices[index++] = i3
                        indices[index++] = i2
                    }
                }

                return SphereMesh(vertices, indices)
            }
        }

        /**
         * Hashes the array contents, because an array's own hashCode depends on identity.
         */
        override fun hashCode(): Int {
            return 31 * vertices.contentHashCode() + indices.contentHashCode()
        }
    }

    companion object {
        private const val RING_SEGMENTS = 200
        private const val SPHERE_LATITUDE_SEGMENTS = 36
        private const val SPHERE_LONGITUDE_SEGMENTS = 72
        /**
         * Passed as uLimbDarkening: at the edge of each disk, limb is 1 − 0.56 = 0.44 of the
         * center value.
         */
        private const val SUN_LIMB_DARKENING_COEFFICIENT = 0.56f
    }
}

/** Compiles both shaders and links them into a program; returns 0 on failure. */
private fun createProgram(
    vertexSource: String,
    fragmentSource: String,
): Int {
    val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
    val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    val program = GLES20.glCreateProgram()
    if (program == 0) {
        ErrorLog.log("OpenGL program creation failed")
        return 0
    }
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val linkStatus = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
    // After a successful link the shaders are only flagged for deletion, and GL frees them
    // together with the program.
    if (linkStatus[0] != 0) {
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }
    // The info log must be read before the program is deleted.
    val infoLog = GLES20.glGetProgramInfoLog(program)
    GLES20.glDeleteProgram(program)
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)
    ErrorLog.log("OpenGL link failed: $infoLog")
    return 0
}

/** Compiles a single shader of the given type; returns 0 on failure. */
private fun loadShader(
    type: Int,
    source: String,
): Int {
    // Returns the shader id when compilation succeeds; otherwise it logs the info log, deletes the
    // shader and returns 0.
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) {
        ErrorLog.log("OpenGL shader creation failed for type=$type")
        return 0
    }
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compileStatus = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
    if (compileStatus[0] != 0) {
        return shader
    }
    val infoLog = GLES20.glGetShaderInfoLog(shader)
    GLES20.glDeleteShader(shader)
    ErrorLog.log("OpenGL shader compile failed: $infoLog")
    return 0
}
