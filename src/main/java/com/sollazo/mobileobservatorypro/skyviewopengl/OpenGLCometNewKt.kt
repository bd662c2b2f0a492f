/*
 * Declares an empty class with no members, parameters or behavior.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class OpenGLCometNewKt
