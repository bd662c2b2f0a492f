/*
 * Creates and draws OpenGL ES 1.x textures. Each createTexture overload generates one texture name
 * into textureIds, binds it and uploads the bitmap through GLUtils. It then sets two texture
 * parameters, recycles the bitmap and returns the id. renderTextureAt draws a textured quad with
 * its own orthographic projection and gives both matrix stacks back afterwards.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;

public class CreateTexture {
    /**
     * One slot is shared by all calls: each createTexture overwrites it, so deleteTextures frees
     * only the latest id.
     */
    public final int[] textureIds = new int[1];

    public int createTexture(GL10 gl, Context context, int resourceId) {
        Bitmap bitmap = BitmapLoader.decodeResource(context.getResources(), resourceId);
        int[] ids = this.textureIds;
        gl.glGenTextures(1, ids, 0);
        gl.glBindTexture(3553, ids[0]);
        // GL keeps its own copy of the pixels, which is why the bitmap can be recycled right after
        // this call.
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        gl.glTexParameterf(3553, 10241, 9729.0f);
        gl.glTexParameterf(3553, 10240, 9729.0f);
        bitmap.recycle();
        return this.textureIds[0];
    }

    /**
     * The caller's bitmap is recycled here, so the caller must not use it after this call.
     */
    public int createTexture(GL10 gl, Context context, Bitmap bitmap) {
        int[] ids = this.textureIds;
        gl.glGenTextures(1, ids, 0);
        gl.glBindTexture(3553, ids[0]);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        gl.glTexParameterf(3553, 10241, 9729.0f);
        gl.glTexParameterf(3553, 10240, 9729.0f);
        bitmap.recycle();
        return this.textureIds[0];
    }

    public void deleteTextures(GL10 gl) {
        gl.glDisable(3553);
        gl.glDeleteTextures(1, this.textureIds, 0);
    }

    public void renderTextureAt(GL10 gl, double x, double y, float depth, float viewWidth, float viewHeight, int textureId, double size, float aspectRatio, float rotationDegrees, float red, float green, float blue, float alpha) {
        float[] vertices = {-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
        float[] textureCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
        // aspect is height over width; for example, a 1080x1920 portrait view gives about 1.778.
        float aspect = viewHeight / viewWidth;
        float ndcX = (float) ((x * 2.0d) / viewWidth);
        float ndcY = (float) ((2.0d * y) / viewHeight);
        // Positions are scaled so that half the view size maps to 1, then stretched on the long
        // axis to fit the box set below. For example, y = 960 in that view gives 1.0 * 1.778 =
        // 1.778, its top edge.
        if (viewHeight > viewWidth) {
            ndcY *= aspect;
        } else {
            ndcX /= aspect;
        }
        // Of the state changed in these lines, only three calls are undone at the end of the
        // method.
        gl.glDisable(2929);
        gl.glEnable(3042);
        gl.glBlendFunc(1, 769);
        gl.glDisable(2896);
        gl.glDisable(2884);
        gl.glDisableClientState(32886);
        gl.glMatrixMode(5889);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        if (viewHeight > viewWidth) {
            // Using ±1 on the short axis and ±aspect or ±1/aspect on the long one keeps the quad's
            // proportions. Any depth from -1.5 to 1500000 stays inside the box.
            gl.glOrthof(-1.0f, 1.0f, (-1.0f) * aspect, aspect * 1.0f, -1.5f, 1500000.0f);
        } else {
            gl.glOrthof((-1.0f) / aspect, 1.0f / aspect, -1.0f, 1.0f, -1.5f, 1500000.0f);
        }
        gl.glMatrixMode(5888);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glTranslatef(ndcX, ndcY, -depth);
        // A size of 1 gives a quad about 0.2 units across, since the -1..1 corners are scaled by
        // about 0.1; aspectRatio stretches its height.
        float scale = (float) (0.10000000149011612d * size);
        gl.glScalef(scale, scale * aspectRatio, 1.0f);
        gl.glRotatef(rotationDegrees, 0.0f, 0.0f, 1.0f);
        // At four bytes per float, 48 bytes hold the 12 vertex values and 32 bytes hold the 8
        // texture values.
        gl.glVertexPointer(3, 5126, 0, FloatBufferFiller.fill(ByteBuffer.allocateDirect(48), vertices, 0));
        gl.glEnableClientState(32884);
        gl.glEnable(3553);
        gl.glBindTexture(3553, textureId);
        gl.glTexCoordPointer(2, 5126, 0, FloatBufferFiller.fill(ByteBuffer.allocateDirect(32), textureCoords, 0));
        gl.glEnableClientState(32888);
        gl.glColor4f(red, green, blue, alpha);
        gl.glDrawArrays(5, 0, 4);
        gl.glMatrixMode(5889);
        gl.glPopMatrix();
        gl.glMatrixMode(5888);
        gl.glPopMatrix();
        gl.glEnable(2929);
        gl.glEnable(2896);
        gl.glDisable(3042);
    }
}
