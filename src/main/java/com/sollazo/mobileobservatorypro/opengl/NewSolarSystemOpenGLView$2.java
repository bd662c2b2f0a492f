/*
 * Package-private class that implements the popup window click listeners with an empty body.
 */
package com.sollazo.mobileobservatorypro.opengl;

import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindow;

class NewSolarSystemOpenGLView$2 implements CelestialObjectPopupWindow.OnClickListeners {}
