/*
 * Receives the path of a loaded image file, decodes it into a bitmap, and hands the bitmap to the
 * owning ShowObjectImageView. The bitmap is stored in the owner's image field and shown on the
 * owner's current imageView.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sollazo.mobileobservatorypro.draw.SunImageLoader;

class ShowObjectImageView$1 implements SunImageLoader.UpdateImageListener {
    public final ShowObjectImageView owner;

    public ShowObjectImageView$1(ShowObjectImageView showObjectImageView) {
        owner = showObjectImageView;
    }

    @Override
    public final void onImageLoaded(String filename) {
        // A null filename is ignored, so the cache and the view stay as they were.
        if (filename != null) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded; that null is
            // then stored and set on the view.
            Bitmap bitmap = BitmapFactory.decodeFile(filename);
            owner.image = bitmap;
            // owner.imageView is read when the load finishes, so the bitmap goes to whichever view
            // the most recent createView made.
            owner.imageView.setImageBitmap(bitmap);
        }
    }
}
