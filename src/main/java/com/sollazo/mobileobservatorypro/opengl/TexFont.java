/*
 * Creates one OpenGL ES texture on construction, with nearest filtering and edge clamping.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

 class TexFont {

     public TexFont(Context ctx, GL10 gl) {


        //Texture
        int[] temp = new int[1];
        // Needs a current GL context on the calling thread; glGenTextures writes the one new name
        // into temp[0].
        gl.glGenTextures(1, temp, 0);
        int numTex = temp[0];

        // Binding comes first because glTexParameterf acts on the texture bound to GL_TEXTURE_2D.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, numTex);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_CLAMP_TO_EDGE);

    }
}
