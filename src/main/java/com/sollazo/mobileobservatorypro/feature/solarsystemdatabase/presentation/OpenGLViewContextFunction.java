/*
 * Maps any Context to the one view captured at construction, so every call returns that same
 * instance.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class OpenGLViewContextFunction implements Function1 {
    public final NonInteractiveSolarSystemOpenGLView view;

    public OpenGLViewContextFunction(NonInteractiveSolarSystemOpenGLView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object context) {
        ((Context) context).getClass();
        // This line runs only after the cast and getClass succeed, so a null argument throws
        // NullPointerException and a non-Context argument throws ClassCastException.
        return this.view;
    }
}
