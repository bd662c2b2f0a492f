/*
 * Click listener whose onClick throws NullPointerException, as throw null does.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class ObjectOpenGLView$2 implements View.OnClickListener
{
 @Override
 public final void onClick(final View v) {
     throw null;
 }

}
