package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Reads text, such as shader sources, from raw resources.
 */
object ResourceFileReader {
    /**
     * Read a text file from an android raw resource.
     * @param context the Android context
     * @param resourceId the ID of the resource to read, or null for an empty result
     * @return the resource as a string
     */
    @JvmStatic
    fun readTextFileFromRawResource(context: Context, resourceId: Int?): String {
        // A null id returns an empty string without touching resources.
        val body = StringBuilder()
        if (resourceId == null) {
            return body.toString()
        }

        context.resources.openRawResource(resourceId).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                var line = bufferedReader.readLine()
                while (line != null) {
                    // readLine strips terminators, so every line ends with '\n', including the
                    // last. For example, "a\r\nb" becomes "a\nb\n".
                    body.append(line).append('\n')
                    line = bufferedReader.readLine()
                }
            }
        }
        return body.toString()
    }
}
