/*
 * Runtime exception for failed GPU buffer uploads, with an optional cause.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class OpenGLBufferUploadException(
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
