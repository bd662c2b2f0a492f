/*
 * Persists linked GL program binaries as file pairs so a later session can skip shader
 * compilation. init must run first: it creates the directory, records whether the driver offers
 * any binary format, hashes the renderer and version strings into a key prefix, and deletes files
 * older than 30 days. tryLoadCachedProgram reads a pair, uploads it with glProgramBinary and
 * returns the program only if it links, deleting a rejected pair. cacheProgramBinary writes the
 * pair after a program is built. Both return quietly when the cache is not ready, and a shared
 * counter set records hits, misses and errors for logStats.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.opengl.GLES30
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import timber.log.Timber

/**
 * Gerenciador de shader binaries que persiste programas compilados entre sessões,
 * eliminando a latência de compilação.
 */
object ShaderBinaryCache {

    @Volatile
    private var cacheDir: File? = null
    @Volatile
    private var binaryFormatsSupported = false

    /**
     * Prefix of every key; because it hashes the renderer and driver version, binaries from a
     * different GPU or driver never match and age out through the 30-day cleanup.
     */
    @Volatile
    private var rendererKey: String = ""

    data class CacheStats(var hits: Int = 0, var misses: Int = 0, var errors: Int = 0)

    private val stats = CacheStats()

    /**
     * Inicializa o cache de shaders. DEVE ser chamado na thread GL após
     * a criação do EGL context estar completa.
     */
    fun init(context: Context) {
        cacheDir = File(context.cacheDir, "shader_cache_v3").apply { mkdirs() }

        // Verifica suporte a binary formats
        val formats = IntArray(1)
        android.opengl.GLES20.glGetIntegerv(GLES30.GL_NUM_PROGRAM_BINARY_FORMATS, formats, 0)
        binaryFormatsSupported = formats[0] > 0

        val renderer = android.opengl.GLES20.glGetString(android.opengl.GLES20.GL_RENDERER) ?: "unknown"
        val version = android.opengl.GLES20.glGetString(android.opengl.GLES20.GL_VERSION) ?: "unknown"
        rendererKey = sha1Hex("$renderer|$version").take(12)

        Timber.tag("ShaderBinaryCache").d(
            "Initialized: supportsBinaryFormats=$binaryFormatsSupported, formats=${formats[0]}, renderer=$renderer"
        )

        // Limpar entradas antigas (mais de 30 dias)
        try {
            val now = System.currentTimeMillis()
            // The cutoff is 30L * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, and the Long literal
            // matters because that value exceeds the Int maximum of 2,147,483,647.
            cacheDir?.listFiles()?.forEach { file ->
                if (now - file.lastModified() > 30L * 24 * 60 * 60 * 1000) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Timber.tag("ShaderBinaryCache").e(e, "Failed to clean old cache entries")
        }
    }

    /**
     * Tenta carregar um programa do cache.
     * Retorna o handle do programa se encontrado, ou 0 se não há cache.
     */
    fun tryLoadCachedProgram(vertexShaderSource: String?, fragmentShaderSource: String?): Int {
        // 0 stands for no cached program and is never a valid program name.
        val dir = cacheDir ?: return 0
        if (!binaryFormatsSupported) return 0

        val key = cacheKey(vertexShaderSource, fragmentShaderSource)
        val binFile = File(dir, "$key.bin")
        val fmtFile = File(dir, "$key.fmt")

        // Both files must exist, so a pair with one file missing counts as a miss.
        if (!binFile.exists() || !fmtFile.exists()) {
            stats.misses++
            return 0
        }

        return try {
            val binary = binFile.readBytes()
            val format = fmtFile.readText().trim().toInt()

            val program = android.opengl.GLES20.glCreateProgram()
            if (program == 0) {
                stats.errors++
                return 0
            }

            // The bytes go into a native-order direct buffer rewound to position 0, so
            // glProgramBinary reads from the start.
            val buffer = ByteBuffer.allocateDirect(binary.size).apply {
                order(ByteOrder.nativeOrder())
                put(binary)
                position(0)
            }

            GLES30.glProgramBinary(program, format, buffer, binary.size)

            val linkStatus = IntArray(1)
            android.opengl.GLES20.glGetProgramiv(program, android.opengl.GLES20.GL_LINK_STATUS, linkStatus, 0)

            // A nonzero link status means the driver accepted the binary. Otherwise the program
            // and both files are deleted so that a later build can write a fresh pair.
            if (linkStatus[0] != 0) {
                stats.hits++
                program
            } else {
                Timber.tag("ShaderBinaryCache").w("Cached binary failed validation for key=$key, recompiling")
                android.opengl.GLES20.glDeleteProgram(program)
                binFile.delete()
                fmtFile.delete()
                stats.misses++
                0
            }
        } catch (e: Exception) {
            Timber.tag("ShaderBinaryCache").e(e, "Failed to load cached binary for key=$key")
            stats.errors++
            0
        }
    }

    /**
     * Salva o binário de um programa GL após compilação bem sucedida.
     */
    fun cacheProgramBinary(programHandle: Int, vertexShaderSource: String?, fragmentShaderSource: String?) {
        val dir = cacheDir ?: return
        if (!binaryFormatsSupported || programHandle <= 0) return

        try {
            val length = IntArray(1)
            android.opengl.GLES20.glGetProgramiv(programHandle, GLES30.GL_PROGRAM_BINARY_LENGTH, length, 0)

            // A zero length means the driver offers no binary for this program, so nothing is
            // written.
            if (length[0] <= 0) return

            val buffer = ByteBuffer.allocateDirect(length[0]).apply {
                order(ByteOrder.nativeOrder())
            }
            val format = IntArray(1)
            val actualLength = IntArray(1)
            GLES30.glGetProgramBinary(programHandle, length[0], actualLength, 0, format, 0, buffer)

            if (actualLength[0] > 0) {
                val key = cacheKey(vertexShaderSource, fragmentShaderSource)
                val binFile = File(dir, "$key.bin")
                val fmtFile = File(dir, "$key.fmt")

                // The buffer is rewound and only actualLength bytes are copied, which may be fewer
                // than the requested length.
                binFile.writeBytes(buffer.also { it.position(0) }.let { b ->
                    val byteArray = ByteArray(actualLength[0])
                    b.get(byteArray)
                    byteArray
                })
                fmtFile.writeText(format[0].toString())
            }
        } catch (e: Exception) {
            Timber.tag("ShaderBinaryCache").e(e, "Failed to cache program binary")
        }
    }

    /**
     * Keys join the 12-character renderer prefix and the first 16 hex characters of a SHA-1 over
     * both sources separated by '|', with null sources treated as empty strings, which gives
     * 29-character names.
     */
    private fun cacheKey(vertexSource: String?, fragmentSource: String?): String {
        val combined = (vertexSource ?: "") + "|" + (fragmentSource ?: "")
        return "${rendererKey}_${sha1Hex(combined).take(16)}"
    }

    /**
     * Each of the 20 digest bytes becomes two lowercase hex characters, so the result has 40
     * characters.
     */
    private fun sha1Hex(value: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { b -> "%02x".format(b) }
    }

    /**
     * Loga estatísticas de cache (útil para diagnóstico)
     */
    fun logStats() {
        val s = stats
        Timber.tag("ShaderBinaryCache").i(
            "Cache stats: ${s.hits} hits, ${s.misses} misses, ${s.errors} errors"
        )
    }
}
