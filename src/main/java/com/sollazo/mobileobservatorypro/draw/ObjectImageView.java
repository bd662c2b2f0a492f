/*
 * Shows an object's picture and stays hidden until an image arrives. Each setter makes the image
 * view visible only for a non-null bitmap or drawable, or a positive resource id, and only while
 * the inherited showImage flag is set. Tapping the picture opens ImageViewActivity with the object
 * id and the current date position as extras.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;

public class ObjectImageView extends AbstractObjectImageView {
    public final ImageView objectImageView;

    public ObjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.object_image, this);
        objectImageView = findViewById(R.id.imageViewObject);
        objectImageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageViewActivity.class);
            // celestialObject and observationStateModel come from the superclass and must be set
            // before the first tap, or this throws.
            intent.putExtra("CelestialObjectID", celestialObject.getId());
            intent.putExtra("DatePosition", observationStateModel.datePosition);
            context.startActivity(intent);
        });
        objectImageView.setVisibility(GONE);
    }

    @Override
    public ImageView getIvObject() {
        return objectImageView;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // None of the setters hides the view again, so a null input or a false showImage leaves
        // whatever picture was shown before.
        if ((bitmap != null) && showImage) {
            objectImageView.setVisibility(VISIBLE);
            objectImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if ((drawable != null) && showImage) {
            objectImageView.setVisibility(VISIBLE);
            objectImageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if ((resId > 0) && showImage) {
            objectImageView.setVisibility(VISIBLE);
            objectImageView.setImageResource(resId);
        }
    }
}
