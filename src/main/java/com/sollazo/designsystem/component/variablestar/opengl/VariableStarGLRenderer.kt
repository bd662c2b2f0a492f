/*
 * Draws one animated sphere with OpenGL ES 2.0 inside a GLSurfaceView, shaded as a variable star
 * of one of three kinds: radial pulsation, non-radial pulsation, or a rotating star with up to two
 * spots. onSurfaceCreated builds a shader program (advanced pair first, compatibility pair on
 * failure), looks up attribute and uniform locations and puts a unit-sphere mesh into direct
 * buffers. onSurfaceChanged sets the projection and a fixed camera. onDrawFrame reads the latest
 * scene spec, which other threads swap in through an atomic reference, turns it into matrices and
 * clamped uniforms, and draws. Any exception in setup or drawing goes to one fatal-error path that
 * stops further drawing and calls the optional callback once.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.opengl.GLES20
import android.opengl.GLES20.*
import unnamed.ErrorLog
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationSceneSpec
import com.sollazo.designsystem.component.variablestar.RadialPulsationSceneSpec
import com.sollazo.designsystem.component.variablestar.RotatingSpottedSceneSpec
import com.sollazo.designsystem.component.variablestar.StarSpotSpec
import com.sollazo.designsystem.component.variablestar.VariableStar3DSceneSpec
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.cos
import kotlin.math.sin
import timber.log.Timber

/**
 * GLSurfaceView.Renderer callbacks run on the GL thread, so the GL handles, locations, buffers and
 * matrices below are written and read there; only sceneSpec and failed are shared with other
 * threads. When onFatalError is null, a failure only logs and stops drawing.
 */
internal class VariableStarGLRenderer(
    private val onFatalError: (() -> Unit)? = null,
) : GLSurfaceView.Renderer {

    /**
     * Linked program handle; onDrawFrame skips drawing while it is 0.
     */
    private var programId: Int = 0

    /**
     * Interleaved position+normal floats and triangle indices in native-order direct buffers,
     * filled once per surface creation; an indexCount of 0 also keeps onDrawFrame from drawing.
     */
    private var vertexBuffer: FloatBuffer? = null
    private var indexBuffer: ShortBuffer? = null
    private var indexCount: Int = 0

    /**
     * Written by setSceneSpec from any thread and read once per frame in onDrawFrame, so a frame
     * always uses one whole spec object. It starts as a neutral radial scene with both scales at
     * 1, so the first frame has something to draw.
     */
    @JvmField val sceneSpec = AtomicReference<VariableStar3DSceneSpec>(
        RadialPulsationSceneSpec(
            radiusScale = 1f,
            temperatureScale = 1f,
        )
    )

    /**
     * Set once by reportFatalError; after that onDrawFrame returns at once on every frame.
     */
    private val failed = AtomicBoolean(false)

    /**
     * Attribute locations from glGetAttribLocation; -1 until lookupLocations runs, or when the
     * name is absent from the linked program.
     */
    private var positionLocation: Int = -1
    private var normalLocation: Int = -1

    private var mvpMatrixLocation: Int = -1
    private var modelMatrixLocation: Int = -1
    private var lightDirLocation: Int = -1
    private var viewDirLocation: Int = -1

    /**
     * Uniform locations for the names used in lookupLocations. GL ignores uniform uploads to
     * location -1, so a uniform the compatibility shaders do not declare (they have no uModeM) is
     * simply skipped.
     */
    private var sceneKindLocation: Int = -1
    private var radialScaleLocation: Int = -1
    private var nonRadialAmplitudeLocation: Int = -1
    private var modeMLocation: Int = -1
    private var patternPhaseLocation: Int = -1
    private var temperatureScaleLocation: Int = -1
    private var brightnessScaleLocation: Int = -1
    private var limbDarkeningLocation: Int = -1
    private var spotCountLocation: Int = -1
    private var spot1CenterRadiusLocation: Int = -1
    private var spot1ContrastSoftLocation: Int = -1
    private var spot2CenterRadiusLocation: Int = -1
    private var spot2ContrastSoftLocation: Int = -1

    /**
     * Column-major 4x4 matrices in the layout android.opengl.Matrix uses; projection and view come
     * from onSurfaceChanged, while model, model-view and MVP are rebuilt each frame in
     * updateMatrices.
     */
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val modelViewMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    /**
     * Only swaps the reference; the new spec takes effect on the next onDrawFrame.
     */
    fun setSceneSpec(spec: VariableStar3DSceneSpec) {
        sceneSpec.set(spec)
    }

    // Packs the spot centre as a unit vector plus angular radius, and contrast plus soft edge width.
    private fun uploadSpot(spec: StarSpotSpec?, centerRadiusLocation: Int, contrastSoftLocation: Int) {
        // A missing spot gets a unit +z centre, zero radius and zero contrast, so the shader's
        // normalize never sees a zero vector and the spot adds no darkening.
        if (spec == null) {
            glUniform4f(centerRadiusLocation, 0f, 0f, 1f, 0f)
            glUniform2f(contrastSoftLocation, 0f, 0f)
            return
        }

        // Latitude is measured from the xy plane and longitude around z, which matches the sphere
        // mesh with its poles on the z axis. Example: latitude 30°, longitude 0° gives the centre
        // (0.866, 0, 0.5).
        val lat = spec.latitudeDeg * (Math.PI / 180.0)
        val lon = spec.longitudeDeg * (Math.PI / 180.0)
        val cosLat = cos(lat).toFloat()
        val sinLat = sin(lat).toFloat()
        val cosLon = cos(lon).toFloat()
        val sinLon = sin(lon).toFloat()

        val cx = cosLat * cosLon
        val cy = cosLat * sinLon
        val cz = sinLat
        // Radius and soft edge reach the shader in radians. The floors keep a spot at least 0.01
        // rad wide and its edge at least 0.004 rad, and contrast is clamped to 0..1 because the
        // shader scales the darkening by it. Example: a radius of 10° becomes about 0.1745 rad,
        // and a soft edge of 0° becomes 0.004.
        val radius = (spec.angularRadiusDeg * (Math.PI / 180.0)).toFloat().coerceAtLeast(0.01f)
        val contrast = spec.contrast.coerceIn(0f, 1f)
        val soft = (spec.softEdgeDeg * (Math.PI / 180.0)).toFloat().coerceAtLeast(0.004f)

        glUniform4f(centerRadiusLocation, cx, cy, cz, radius)
        glUniform2f(contrastSoftLocation, contrast, soft)
    }

    /**
     * Must run after glUseProgram, because glUniformMatrix4fv targets the current program, and
     * after onSurfaceChanged has filled the projection and view matrices.
     */
    private fun updateMatrices(spec: VariableStar3DSceneSpec) {
        Matrix.setIdentityM(modelMatrix, 0)
        // rotateM multiplies on the right, so a vertex is turned first about y by the rotation
        // phase, then about x by axisAngleDeg, then about z by inclinationDeg.
        Matrix.rotateM(modelMatrix, 0, spec.inclinationDeg, 0f, 0f, 1f)
        Matrix.rotateM(modelMatrix, 0, spec.axisAngleDeg, 1f, 0f, 0f)
        // rotationPhase is in radians and rotateM takes degrees; a phase of π/2 becomes 90°.
        Matrix.rotateM(modelMatrix, 0, (spec.rotationPhase.toDouble() * (180.0 / Math.PI)).toFloat(), 0f, 1f, 0f)

        // MVP = projection × view × model. The model matrix is also sent on its own so the vertex
        // shader can rotate normals into world space.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        glUniformMatrix4fv(modelMatrixLocation, 1, false, modelMatrix, 0)
        glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
    }

    /**
     * Maps the spec's subtype to a sceneKind code (0 radial, 1 non-radial, 2 spotted) and clamps
     * its values into the ranges the shaders are tuned for. Values left at their defaults switch
     * effects off; for example, a nonRadialAmplitude of 0 means no surface wave. Must run after
     * glUseProgram.
     */
    private fun uploadSceneUniforms(spec: VariableStar3DSceneSpec) {
        var sceneKind = 0f
        var radialScale = 1f
        var nonRadialAmplitude = 0f
        var modeM = 0f
        var patternPhase = 0f
        // Kotlin requires these three to be assigned before the uploads below, and they get values
        // only inside the branches, so the when must cover every spec type.
        var temperatureScale: Float
        var brightnessScale: Float
        var limbDarkening: Float
        var spotCount = 0f

        when (spec) {
            is RadialPulsationSceneSpec -> {
                sceneKind = 0f
                // Example: a radiusScale of 1.5 is drawn as 1.38, and 0.5 as 0.72.
                radialScale = spec.radiusScale.coerceIn(0.72f, 1.38f)
                temperatureScale = spec.temperatureScale.coerceIn(0.75f, 1.35f)
                brightnessScale = spec.brightnessScale.coerceIn(0.65f, 1.45f)
                limbDarkening = 0.55f

                // Spot uniforms keep their values in the program between frames, so scenes without
                // spots reset them to the same neutral values uploadSpot uses for a missing spot.
                glUniform4f(spot1CenterRadiusLocation, 0f, 0f, 1f, 0f)
                glUniform2f(spot1ContrastSoftLocation, 0f, 0f)
                glUniform4f(spot2CenterRadiusLocation, 0f, 0f, 1f, 0f)
                glUniform2f(spot2ContrastSoftLocation, 0f, 0f)
            }

            is NonRadialPulsationSceneSpec -> {
                sceneKind = 1f
                // Amplitude is a fraction of the radius; a maximum of 0.18 keeps the displaced
                // surface between 0.82 and 1.18 times radialScale, which stays 1 here.
                nonRadialAmplitude = spec.modeAmplitude.coerceIn(0f, 0.18f)
                // In the advanced vertex shader m is the number of wave crests around the z axis;
                // it is limited to 0..8.
                modeM = spec.modeM.toFloat().coerceIn(0f, 8f)
                patternPhase = spec.modePhaseRad
                temperatureScale = spec.temperatureScale.coerceIn(0.75f, 1.30f)
                brightnessScale = 1f
                limbDarkening = 0.60f

                glUniform4f(spot1CenterRadiusLocation, 0f, 0f, 1f, 0f)
                glUniform2f(spot1ContrastSoftLocation, 0f, 0f)
                glUniform4f(spot2CenterRadiusLocation, 0f, 0f, 1f, 0f)
                glUniform2f(spot2ContrastSoftLocation, 0f, 0f)
            }

            is RotatingSpottedSceneSpec -> {
                sceneKind = 2f
                temperatureScale = spec.temperatureScale.coerceIn(0.75f, 1.25f)
                brightnessScale = 1f
                limbDarkening = 0.64f
                // Only the first two spots are drawn. With one spot the second slot gets the
                // neutral values; with none, both do, and spotCount 0 turns off both in the
                // shader.
                val spots = spec.spots.take(2)
                uploadSpot(spots.getOrNull(0), spot1CenterRadiusLocation, spot1ContrastSoftLocation)
                uploadSpot(spots.getOrNull(1), spot2CenterRadiusLocation, spot2ContrastSoftLocation)
                spotCount = spots.size.toFloat()
            }
        }

        // Fixed for every scene. uViewDir (0,0,1) points from the origin toward the camera set in
        // onSurfaceChanged, so the fragment shader's mu is the cosine between the surface normal
        // and the line of sight.
        glUniform3f(lightDirLocation, -0.35f, 0.24f, 0.9f)
        glUniform3f(viewDirLocation, 0f, 0f, 1f)
        // The shaders compare sceneKind against 0.5 and 1.5 instead of testing equality, so the
        // float codes 0, 1 and 2 pick their branches reliably.
        glUniform1f(sceneKindLocation, sceneKind)
        glUniform1f(radialScaleLocation, radialScale)
        glUniform1f(nonRadialAmplitudeLocation, nonRadialAmplitude)
        glUniform1f(modeMLocation, modeM)
        glUniform1f(patternPhaseLocation, patternPhase)
        glUniform1f(temperatureScaleLocation, temperatureScale)
        glUniform1f(brightnessScaleLocation, brightnessScale)
        glUniform1f(limbDarkeningLocation, limbDarkening)
        glUniform1f(spotCountLocation, spotCount)
    }

    /**
     * Reached through onFailure from the runCatching blocks in onSurfaceCreated and onDrawFrame.
     */
    private fun reportFatalError(t: Throwable) {
        // compareAndSet lets only the first failure log and call onFatalError; every later failure
        // returns here.
        if (!failed.compareAndSet(false, true)) return

        Timber.tag("VariableStar3DRenderer")
        Timber.d("Variable-star OpenGL renderer fatal error: ${t.message}")
        onFatalError?.invoke()
    }

    /**
     * Must run after the program is linked; each name must match the shader source exactly, or the
     * location is -1.
     */
    private fun lookupLocations(program: Int) {
        positionLocation = glGetAttribLocation(program, "aPosition")
        normalLocation = glGetAttribLocation(program, "aNormal")

        mvpMatrixLocation = glGetUniformLocation(program, "uMvpMatrix")
        modelMatrixLocation = glGetUniformLocation(program, "uModelMatrix")
        lightDirLocation = glGetUniformLocation(program, "uLightDir")
        viewDirLocation = glGetUniformLocation(program, "uViewDir")

        sceneKindLocation = glGetUniformLocation(program, "uSceneKind")
        radialScaleLocation = glGetUniformLocation(program, "uRadialScale")
        nonRadialAmplitudeLocation = glGetUniformLocation(program, "uNonRadialAmplitude")
        modeMLocation = glGetUniformLocation(program, "uModeM")
        patternPhaseLocation = glGetUniformLocation(program, "uPatternPhase")
        temperatureScaleLocation = glGetUniformLocation(program, "uTemperatureScale")
        brightnessScaleLocation = glGetUniformLocation(program, "uBrightnessScale")
        limbDarkeningLocation = glGetUniformLocation(program, "uLimbDarkening")
        spotCountLocation = glGetUniformLocation(program, "uSpotCount")
        spot1CenterRadiusLocation = glGetUniformLocation(program, "uSpot1CenterRadius")
        spot1ContrastSoftLocation = glGetUniformLocation(program, "uSpot1ContrastSoft")
        spot2CenterRadiusLocation = glGetUniformLocation(program, "uSpot2CenterRadius")
        spot2ContrastSoftLocation = glGetUniformLocation(program, "uSpot2ContrastSoft")
    }

    /**
     * Called on the GL thread when the EGL context is created, so the program and buffers are
     * built here. Any exception goes to reportFatalError and leaves the renderer drawing nothing.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        runCatching {
            // The clear colour has zero alpha, so the area around the star stays transparent when
            // the surface has an alpha channel.
            glClearColor(0f, 0f, 0f, 0f)
            // The depth test keeps the near side of the sphere over the far side. Culling is off,
            // so back triangles are still rasterised, and the fragment shader discards them where
            // mu is 0 or less.
            glEnable(GL_DEPTH_TEST)
            glDepthFunc(GL_LEQUAL)
            glDisable(GL_CULL_FACE)

            // Falls back to a simpler shader pair when the advanced one fails to build.
            programId = runCatching {
                // createProgram returns 0 instead of throwing, so check turns a 0 into an
                // exception that sends control to recoverCatching.
                createProgram(advancedShaderCode.first, advancedShaderCode.second).also {
                    check(it != 0) { "advanced shader program could not be built" }
                    Timber.tag("VariableStar3DRenderer")
                    Timber.i("Variable-star OpenGL renderer initialized with advanced shader")
                }
            }.recoverCatching { error ->
                Timber.tag("VariableStar3DRenderer")
                // If the compatibility program also gives 0 or throws, getOrThrow rethrows into
                // the outer runCatching, the assignment to programId is skipped and
                // reportFatalError runs.
                Timber.d("Advanced variable-star shader failed (${error.message}); trying compatibility shader")
                createProgram(compatibilityShaderCode.first, compatibilityShaderCode.second).also {
                    check(it != 0) { "compatibility shader program could not be built" }
                    Timber.tag("VariableStar3DRenderer")
                    Timber.i("Variable-star OpenGL renderer initialized with compatibility shader")
                }
            }.getOrThrow()

            // Both shader pairs declare the same attribute names and nearly the same uniforms, so
            // one lookup serves either program.
            lookupLocations(programId)

            // The mesh stays in client memory rather than in GL buffer objects;
            // glVertexAttribPointer and glDrawElements read these direct buffers on every frame.
            val mesh = SphereMesh.createSphereMesh()
            // GL can read only direct, native-order memory, and setting position 0 after put
            // rewinds to the first element. Size example: 4753 vertices × 6 floats × 4 bytes =
            // 114,072 bytes.
            vertexBuffer = ByteBuffer.allocateDirect(mesh.vertices.size * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mesh.vertices)
                .also { it.position(0) }

            indexBuffer = ByteBuffer.allocateDirect(mesh.indices.size * SHORT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
                .put(mesh.indices)
                .also { it.position(0) }

            // 48 × 96 quads × 6 indices = 27,648 indices drawn per frame.
            indexCount = mesh.indices.size
        }.onFailure(::reportFatalError)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // A zero height would make the aspect ratio divide by zero, so zero or negative sizes keep
        // the previous viewport and matrices.
        if (width <= 0 || height <= 0) return
        glViewport(0, 0, width, height)

        // Example: a 1080×1920 surface gives an aspect of 0.5625, so the horizontal view is
        // narrower than the 36° vertical field of view.
        val aspectRatio = width.toFloat() / height.toFloat()
        // Near 0.6 and far 12 enclose the star. With the camera at z 4.4 and the largest clamped
        // radius 1.38, the surface lies between 3.02 and 5.78 units from the eye.
        Matrix.perspectiveM(projectionMatrix, 0, 36f, aspectRatio, 0.6f, 12f)

        // Camera on the +z axis at distance 4.4, looking at the origin with +y up; this fixed view
        // is why uViewDir can stay the constant (0,0,1).
        Matrix.setLookAtM(
            viewMatrix, 0,
            0f, 0f, 4.4f,
            0f, 0f, 0f,
            0f, 1f, 0f,
        )
    }

    override fun onDrawFrame(gl: GL10?) {
        // After a fatal error the frame is skipped entirely, with no clear and no draw.
        if (failed.get()) return
        // Covers frames before onSurfaceCreated has finished successfully, when there is no
        // program or mesh yet.
        if (programId == 0 || indexCount == 0) return

        runCatching {
            glClear(GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT)

            glUseProgram(programId)
            // Read once, so the matrices and uniforms of one frame come from the same spec even if
            // setSceneSpec runs in the meantime.
            val spec = sceneSpec.get()
            updateMatrices(spec)
            uploadSceneUniforms(spec)

            // return inside the inline runCatching lambda leaves onDrawFrame, skipping both the
            // draw and the attribute disabling.
            val vBuffer = vertexBuffer ?: return
            val iBuffer = indexBuffer ?: return

            // With a Buffer argument, glVertexAttribPointer starts reading at the buffer's current
            // position. The 24-byte stride steps over one whole vertex: 3 position floats plus 3
            // normal floats.
            vBuffer.position(0)
            glVertexAttribPointer(
                positionLocation,
                3,
                GL_FLOAT,
                false,
                6 * FLOAT_SIZE_BYTES,
                vBuffer,
            )
            glEnableVertexAttribArray(positionLocation)

            // Position 3 makes the normal attribute start at the fourth float of the first vertex,
            // with the same 24-byte stride.
            vBuffer.position(3)
            glVertexAttribPointer(
                normalLocation,
                3,
                GL_FLOAT,
                false,
                6 * FLOAT_SIZE_BYTES,
                vBuffer,
            )
            glEnableVertexAttribArray(normalLocation)

            iBuffer.position(0)
            // The index buffer is rewound too, because the draw reads from its current position.
            // GL_UNSIGNED_SHORT matches the ShortArray, which limits the mesh to 65,536 vertices.
            glDrawElements(GL_TRIANGLES, indexCount, GL_UNSIGNED_SHORT, iBuffer)

            // Turns both arrays off again after the draw, so no enabled attribute stays pointed at
            // client memory between frames.
            glDisableVertexAttribArray(positionLocation)
            glDisableVertexAttribArray(normalLocation)
        }.onFailure(::reportFatalError)
    }

    /**
     * Holds the generated mesh only until onSurfaceCreated copies it into direct buffers.
     */
    private data class SphereMesh(
        val vertices: FloatArray,
        val indices: ShortArray,
    ) {
        companion object {
            // Unit sphere; each vertex is interleaved as position (xyz) followed by the identical normal (xyz).
            fun createSphereMesh(): SphereMesh {
                // 48 rings from pole to pole and 96 segments around give 49 × 97 = 4753 vertices,
                // well below the 65,536 that short indices can address.
                val latitudeBands = 48
                val longitudeBands = 96
                // Both loops include their end values, so the first and last column of each ring
                // sit at the same place (phi 0 and 2π), and each pole ring repeats one point 97
                // times.
                val vertices = FloatArray((latitudeBands + 1) * (longitudeBands + 1) * 6)
                var vertexIndex = 0

                for (lat in 0..latitudeBands) {
                    val theta = lat.toDouble() * Math.PI / latitudeBands.toDouble()
                    val sinTheta = sin(theta).toFloat()
                    val cosTheta = cos(theta).toFloat()

                    for (lon in 0..longitudeBands) {
                        val phi = lon.toDouble() * 2.0 * Math.PI / longitudeBands.toDouble()
                        val cosPhi = cos(phi).toFloat()
                        val sinPhi = sin(phi).toFloat()

                        // Theta runs from the +z pole (0) to the −z pole (π). On a unit sphere a
                        // point's position is also its normal, which is why the same xyz is
                        // written twice.
                        val x = cosPhi * sinTheta
                        val y = sinPhi * sinTheta
                        val z = cosTheta

                        vertices[vertexIndex++] = x
                        vertices[vertexIndex++] = y
                        vertices[vertexIndex++] = z
                        vertices[vertexIndex++] = x
                        vertices[vertexIndex++] = y
                        vertices[vertexIndex++] = z
                    }
                }

                // Each quad between two neighbouring rings becomes two triangles, which takes six
                // indices.
                val indices = ShortArray(latitudeBands * longitudeBands * 6)
                var indexPointer = 0

                for (lat in 0 until latitudeBands) {
                    for (lon in 0 until longitudeBands) {
                        // first is the vertex at (lat, lon) in row-major order with 97 vertices
                        // per row, and second is the vertex at the same lon in the next ring.
                        // Example: lat 0, lon 0 gives the triangles (0, 97, 1) and (97, 98, 1).
                        val first = (lat * (longitudeBands + 1) + lon).toShort()
                        val second = (first + (longitudeBands + 1)).toShort()

                        indices[indexPointer++] = first
                        indices[indexPointer++] = second
                        indices[indexPointer++] = (first + 1).toShort()

                        indices[indexPointer++] = second
                        indices[indexPointer++] = (second + 1).toShort()
                        indices[indexPointer++] = (first + 1).toShort()
                    }
                }

                return SphereMesh(vertices = vertices, indices = indices)
            }
        }
    }

    private companion object {
        /**
         * Byte sizes used to size the direct buffers and the vertex stride.
         */
        private const val FLOAT_SIZE_BYTES = 4
        private const val SHORT_SIZE_BYTES = 2

        /**
         * Vertex source, then fragment source. For scene kind 1 the vertex shader scales each
         * unit-sphere vertex by uRadialScale plus the amplitude times sin(theta)^max(|m|,1) ×
         * sin(m·phi − phase); otherwise it scales by uRadialScale alone. The fragment shader
         * discards the far side, applies linear limb darkening, and tints between cool and hot
         * colours by temperature. It colours wave crests and troughs for kind 1, and for kind 2 it
         * darkens up to two spots by angular distance from each centre. Example: a
         * temperatureScale of 1 gives tempMix (1 − 0.82)/0.35 ≈ 0.51.
         */
        val advancedShaderCode = Pair(
            """
            precision mediump float;
            
            uniform mat4 uMvpMatrix;
            uniform mat4 uModelMatrix;
            uniform float uSceneKind;
            uniform float uRadialScale;
            uniform float uNonRadialAmplitude;
            uniform float uModeM;
            uniform float uPatternPhase;
            
            attribute vec3 aPosition;
            attribute vec3 aNormal;
            
            varying vec3 vNormalWorld;
            varying vec3 vLocalNormal;
            varying float vPerturbation;
            
            void main() {
                vec3 localNormal = normalize(aNormal);
                float displacement = 0.0;
                float perturbation = 0.0;
            
                if (uSceneKind > 0.5 && uSceneKind < 1.5) {
                    float theta = acos(clamp(localNormal.z, -1.0, 1.0));
                    float phi = atan(localNormal.y, localNormal.x);
                    float latWeight = pow(max(sin(theta), 0.0), max(abs(uModeM), 1.0));
                    perturbation = latWeight * sin(uModeM * phi - uPatternPhase);
                    displacement = uNonRadialAmplitude * perturbation;
                }
            
                vec3 displacedPos = aPosition * (uRadialScale + displacement);
                vNormalWorld = normalize((uModelMatrix * vec4(localNormal, 0.0)).xyz);
                vLocalNormal = localNormal;
                vPerturbation = perturbation;
                gl_Position = uMvpMatrix * vec4(displacedPos, 1.0);
            }
        """,
            """
            precision mediump float;
            
            uniform vec3 uLightDir;
            uniform vec3 uViewDir;
            uniform float uSceneKind;
            uniform float uTemperatureScale;
            uniform float uBrightnessScale;
            uniform float uLimbDarkening;
            uniform float uSpotCount;
            uniform vec4 uSpot1CenterRadius;
            uniform vec2 uSpot1ContrastSoft;
            uniform vec4 uSpot2CenterRadius;
            uniform vec2 uSpot2ContrastSoft;
            
            varying vec3 vNormalWorld;
            varying vec3 vLocalNormal;
            varying float vPerturbation;
            
            void main() {
                vec3 normal = normalize(vNormalWorld);
                float mu = max(dot(normalize(uViewDir), normal), 0.0);
                if (mu <= 0.0) {
                    discard;
                }
            
                float limb = (1.0 - uLimbDarkening) + uLimbDarkening * mu;
                float photosphere = 0.92 + 0.08 * mu;
                float intensity = limb * photosphere * uBrightnessScale;
            
                vec3 coolColor = vec3(1.0, 0.74, 0.45);
                vec3 hotColor = vec3(0.86, 0.93, 1.0);
                float tempMix = clamp((uTemperatureScale - 0.82) / 0.35, 0.0, 1.0);
                vec3 baseColor = mix(coolColor, hotColor, tempMix);
            
                if (uSceneKind > 0.5 && uSceneKind < 1.5) {
                    float hotMask = step(0.0, vPerturbation);
                    float waveStrength = clamp(abs(vPerturbation), 0.0, 1.0);
                    vec3 pulsationColor = mix(
                        vec3(1.0, 0.64, 0.35),
                        vec3(0.76, 0.86, 1.0),
                        hotMask
                    );
                    baseColor = mix(baseColor, pulsationColor, 0.56 * waveStrength);
                    intensity *= (1.0 + 0.18 * vPerturbation);
                }
            
                if (uSceneKind > 1.5) {
                    float spotMask = 0.0;
                    vec3 localN = normalize(vLocalNormal);

                    float active1 = step(0.5, uSpotCount);
                    vec3 center1 = normalize(uSpot1CenterRadius.xyz);
                    float radius1 = uSpot1CenterRadius.w;
                    float contrast1 = uSpot1ContrastSoft.x;
                    float softEdge1 = max(uSpot1ContrastSoft.y, 0.0001);
                    float angleToSpot1 = acos(clamp(dot(localN, center1), -1.0, 1.0));
                    float edge1 = 1.0 - smoothstep(
                        max(radius1 - softEdge1, 0.0),
                        radius1 + softEdge1,
                        angleToSpot1
                    );
                    spotMask = max(spotMask, edge1 * contrast1 * active1);

                    float active2 = step(1.5, uSpotCount);
                    vec3 center2 = normalize(uSpot2CenterRadius.xyz);
                    float radius2 = uSpot2CenterRadius.w;
                    float contrast2 = uSpot2ContrastSoft.x;
                    float softEdge2 = max(uSpot2ContrastSoft.y, 0.0001);
                    float angleToSpot2 = acos(clamp(dot(localN, center2), -1.0, 1.0));
                    float edge2 = 1.0 - smoothstep(
                        max(radius2 - softEdge2, 0.0),
                        radius2 + softEdge2,
                        angleToSpot2
                    );
                    spotMask = max(spotMask, edge2 * contrast2 * active2);

                    intensity *= (1.0 - 0.82 * spotMask);
                    baseColor = mix(baseColor, vec3(0.18, 0.11, 0.09), 0.78 * spotMask);
                }
            
                vec3 finalColor = baseColor * intensity;
                gl_FragColor = vec4(finalColor, 1.0);
            }
        """,
        )

        /**
         * Fallback pair with the same attribute and varying layout. Its wave ignores m: it is
         * x·cos(phase) + y·sin(phase), a single bulge turning about z. Its spot edge compares the
         * cosine of the angle with cos(radius) ± the soft value instead of using acos, so the soft
         * width works in cosine units rather than radians. Its pulsation tint (0.45), brightening
         * (0.14) and spot darkening (0.78, 0.72) are slightly weaker than in the advanced pair.
         */
        val compatibilityShaderCode = Pair(
            """
            precision mediump float;
            
            uniform mat4 uMvpMatrix;
            uniform mat4 uModelMatrix;
            uniform float uSceneKind;
            uniform float uRadialScale;
            uniform float uNonRadialAmplitude;
            uniform float uPatternPhase;
            
            attribute vec3 aPosition;
            attribute vec3 aNormal;
            
            varying vec3 vNormalWorld;
            varying vec3 vLocalNormal;
            varying float vPerturbation;
            
            void main() {
                vec3 localNormal = normalize(aNormal);
                float perturbation = 0.0;
                float displacement = 0.0;
            
                if (uSceneKind > 0.5 && uSceneKind < 1.5) {
                    float wave = localNormal.x * cos(uPatternPhase)
                        + localNormal.y * sin(uPatternPhase);
                    perturbation = wave;
                    displacement = uNonRadialAmplitude * wave;
                }
            
                vec3 displacedPos = aPosition * (uRadialScale + displacement);
                vNormalWorld = normalize((uModelMatrix * vec4(localNormal, 0.0)).xyz);
                vLocalNormal = localNormal;
                vPerturbation = perturbation;
                gl_Position = uMvpMatrix * vec4(displacedPos, 1.0);
            }
        """,
            """
            precision mediump float;
            
            uniform vec3 uLightDir;
            uniform vec3 uViewDir;
            uniform float uSceneKind;
            uniform float uTemperatureScale;
            uniform float uBrightnessScale;
            uniform float uLimbDarkening;
            uniform float uSpotCount;
            uniform vec4 uSpot1CenterRadius;
            uniform vec2 uSpot1ContrastSoft;
            uniform vec4 uSpot2CenterRadius;
            uniform vec2 uSpot2ContrastSoft;
            
            varying vec3 vNormalWorld;
            varying vec3 vLocalNormal;
            varying float vPerturbation;
            
            void main() {
                vec3 normal = normalize(vNormalWorld);
                float mu = max(dot(normalize(uViewDir), normal), 0.0);
                if (mu <= 0.0) {
                    discard;
                }
            
                float limb = (1.0 - uLimbDarkening) + uLimbDarkening * mu;
                float photosphere = 0.92 + 0.08 * mu;
                float intensity = limb * photosphere * uBrightnessScale;
            
                vec3 coolColor = vec3(1.0, 0.74, 0.45);
                vec3 hotColor = vec3(0.86, 0.93, 1.0);
                float tempMix = clamp((uTemperatureScale - 0.82) / 0.35, 0.0, 1.0);
                vec3 baseColor = mix(coolColor, hotColor, tempMix);
            
                if (uSceneKind > 0.5 && uSceneKind < 1.5) {
                    float waveStrength = clamp(abs(vPerturbation), 0.0, 1.0);
                    float hotMask = step(0.0, vPerturbation);
                    vec3 pulsationColor = mix(
                        vec3(1.0, 0.64, 0.35),
                        vec3(0.76, 0.86, 1.0),
                        hotMask
                    );
                    baseColor = mix(baseColor, pulsationColor, 0.45 * waveStrength);
                    intensity *= (1.0 + 0.14 * vPerturbation);
                }
            
                if (uSceneKind > 1.5) {
                    vec3 localN = normalize(vLocalNormal);
                    float spotMask = 0.0;
            
                    float active1 = step(0.5, uSpotCount);
                    vec3 center1 = normalize(uSpot1CenterRadius.xyz);
                    float radius1 = uSpot1CenterRadius.w;
                    float contrast1 = uSpot1ContrastSoft.x;
                    float softEdge1 = max(uSpot1ContrastSoft.y, 0.0001);
                    float cutoff1 = cos(radius1);
                    float dot1 = dot(localN, center1);
                    float edge1 = 1.0 - smoothstep(cutoff1 - softEdge1, cutoff1 + softEdge1, dot1);
                    spotMask = max(spotMask, edge1 * contrast1 * active1);
            
                    float active2 = step(1.5, uSpotCount);
                    vec3 center2 = normalize(uSpot2CenterRadius.xyz);
                    float radius2 = uSpot2CenterRadius.w;
                    float contrast2 = uSpot2ContrastSoft.x;
                    float softEdge2 = max(uSpot2ContrastSoft.y, 0.0001);
                    float cutoff2 = cos(radius2);
                    float dot2 = dot(localN, center2);
                    float edge2 = 1.0 - smoothstep(cutoff2 - softEdge2, cutoff2 + softEdge2, dot2);
                    spotMask = max(spotMask, edge2 * contrast2 * active2);
            
                    intensity *= (1.0 - 0.78 * spotMask);
                    baseColor = mix(baseColor, vec3(0.18, 0.11, 0.09), 0.72 * spotMask);
                }
            
                vec3 finalColor = baseColor * intensity;
                gl_FragColor = vec4(finalColor, 1.0);
            }
        """,
        )
    }
}

/** Compiles both shaders and links them into a program; returns 0 on failure. */
private fun createProgram(
    vertexSource: String,
    fragmentSource: String,
): Int {
    // Both stages are compiled before the program is created. Any failure in this function ends in
    // a return of 0, which onSurfaceCreated turns into an exception.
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
    // Once the link succeeds, the shader objects can be deleted. GL only marks attached shaders
    // for deletion and frees them with the program, which keeps working.
    if (linkStatus[0] != 0) {
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }
    // The info log is read before glDeleteProgram, because the handle is no longer valid after it.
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
    // createProgram passes GL_VERTEX_SHADER or GL_FRAGMENT_SHADER as type.
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) {
        ErrorLog.log("OpenGL shader creation failed for type=$type")
        return 0
    }
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compileStatus = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
    // A non-zero GL_COMPILE_STATUS means success; on failure the log is read before the shader is
    // deleted.
    if (compileStatus[0] != 0) {
        return shader
    }
    val infoLog = GLES20.glGetShaderInfoLog(shader)
    GLES20.glDeleteShader(shader)
    ErrorLog.log("OpenGL shader compile failed: $infoLog")
    return 0
}
