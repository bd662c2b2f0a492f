/*
 * Draws a lens-flare chain of textured sprites on screen for one sun position. initialize stores
 * the screen size and flare center, loads the textures and sets the three tint colors; setSun then
 * records the sun and derives the center-minus-sun offset, so initialize must run before setSun or
 * the offset is taken from a zero center. drawSun and drawSunHalo place each sprite through
 * drawFlare along that offset, and all drawing goes through the shared flareRenderer, whose
 * matrices come from setViewMatrix.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

import unnamed.LogAndStringHelpers;

public class OpenGLLensFlare {
    public float screenWidth;
    public float screenHeight;
    public float centerX;
    public float centerY;
    public float sunX;
    public float sunY;
    public float sunRadius;
    /**
     * Fraction of the sun that is hidden; drawFlare fades sprites by 1 minus this and draws
     * nothing at 1 or above.
     */
    public float occlusion;
    /**
     * Center minus sun, set only by setSun; every sprite is placed along this vector.
     */
    public double offsetX;
    public double offsetY;
    public int sparkleTexture;
    public int hexangleTexture;
    public int sunTexture;
    public int sparkleAltTexture;
    public int irisTexture;
    public final CreateTexture flareRenderer = new CreateTexture();
    public float[] colorPrimary;
    public float[] colorSecondary;
    public float[] colorTertiary;

    public OpenGLLensFlare() {
    }

    public final void drawFlare(final int texture, final float position, float brightness,
                          final float sizeMultiplier, final float[] flareColor) {
        // position scales the offset from the center: -1 lands on the sun, 0 on the center,
        // positive values beyond it. Example: center (500,500) and sun (300,400) give offset
        // (200,100), so position 2 draws at (900,700).
        final float flareX = (float)(centerX + offsetX * position);
        final float flareY = (float)(centerY + offsetY * position);

        // computed but not used
        final double distFromCenter = Math.sqrt(offsetX * offsetX + offsetY * offsetY);

        // Radius clamped to 20..30 for the brightness term; a sun radius of 10 gives 20, one of 45
        // gives 30.
        final float r = Math.min(Math.max(sunRadius, 20f), 30f);

        double scaledBrightness;
        // Below 30 the brightness grows with the square root of the clamped radius; from 30 up the
        // helper is given brightness divided by the squared sun radius.
        if (sunRadius < 30f) {
            scaledBrightness = brightness * 1.0 * 1.0 * Math.sqrt(r);
        } else {
            scaledBrightness = LogAndStringHelpers.multiplyFour(brightness * 1.0f / (sunRadius * sunRadius), 5.46, r, r);
        }

        float size = (float) LogAndStringHelpers.multiplyFour(0.2f, scaledBrightness, 0.027777777777777776, 100);

        // Sprites whose computed size is under 4 are skipped before the size is scaled down.
        if (size < 4) {
            return;
        }

        size /= 510f;

        float alpha = 1f - occlusion;
        alpha = Math.max(0f, alpha);

        if (alpha <= 0) {
            return;
        }

        // The scaled size, clamped to 0..1, also dims the sprite, so small flares fade out.
        alpha *= Math.min(1f, Math.max(0f, size));

        float rot = 0f;
        // Only sprites beyond position 1 turn to follow the offset direction; the angle is
        // converted from radians to degrees and negated for the renderer.
        if (position > 1){
            rot = (float)Math.atan2(offsetY, offsetX);
        }

        // Drawn scale uses the sun radius clamped to 1..200: a radius of 300 with sizeMultiplier 2
        // gives 200*2*0.1 = 40.
        float ss = Math.min(Math.max(sunRadius, 1), 200);

        flareRenderer.renderTextureAt(flareX, flareY, 1f, screenWidth, screenHeight,
                texture,ss*sizeMultiplier*0.1f, 1f, -rot * 57.295776f, flareColor[0],flareColor[1],flareColor[2], alpha * 0.7f);
    }

    public void drawSun() {
        // Skip when the sun position is NaN or lies more than one radius outside the screen.
        if(Float.isNaN(sunX)||Float.isNaN(sunY)||(sunX<-sunRadius||sunX>screenWidth+sunRadius||sunY<-sunRadius||sunY>screenHeight+sunRadius)){
            return;
        }


        // Negative positions fall on the sun's side of the center (below -1 past the sun),
        // positive ones on the far side; each call is independent, so the order only sets draw
        // order.
        drawFlare(hexangleTexture,-3f, 20f, 1f, colorPrimary);
        drawFlare(sparkleAltTexture,-2.9f, 20f, 0.5f, colorPrimary);
        drawFlare(irisTexture,-2.3f, 20f, 0.2f, colorSecondary);
        drawFlare(irisTexture,-2f, 20f, 0.4f, colorTertiary);
        drawFlare(sparkleAltTexture,-2f, 10f, 0.1f,colorPrimary);
        drawFlare(sparkleTexture,-1f, 200f, 2.0f, colorPrimary);
        drawFlare(hexangleTexture,-0.2f, 5f, 1.7f,colorTertiary );

        drawFlare(sunTexture,0.7f, 10f, 0.3f,colorPrimary);
        drawFlare(hexangleTexture,0.7f, 15f, 0.6f,colorPrimary);
        drawFlare(hexangleTexture,1f, 40f, 0.5f,colorPrimary);

        drawFlare(sparkleAltTexture,1.2f, 10f, 0.3f,colorTertiary);
        drawFlare(hexangleTexture,1.3f, 5f, 2.0f,colorPrimary);
        drawFlare(sparkleAltTexture,1.3f, 20f, 0.5f,colorPrimary);

        drawFlare(sparkleAltTexture,1.7f, 20f, 0.6f,colorSecondary);
        drawFlare(hexangleTexture,2f, 20f, 1f,colorPrimary);

        drawFlare(sparkleAltTexture,4f, 30f, 1.0f, colorTertiary);
        drawFlare(sparkleAltTexture,4.2f, 20f, 0.7f, colorPrimary);
        drawFlare(sparkleAltTexture,4.7f, 20f, 0.4f, colorTertiary);
        drawFlare(sparkleAltTexture,6f, 15f, 3.0f, colorSecondary);
    }

    public void drawSunHalo() {
        if(sunX < -sunRadius || sunX > screenWidth + sunRadius ||
                sunY < -sunRadius || sunY > screenHeight + sunRadius){
            return;
        }

        // Only the large sparkle on the sun itself.
        drawFlare(sparkleTexture,-1f, 130f, 2.0f, colorPrimary);
    }

    public void initialize(final Context context, final float width, final float height, final float cX, final float cY){
        this.screenWidth = width;
        this.screenHeight = height;
        this.centerX = cX;
        this.centerY = cY;

        sparkleTexture = CreateTexture.loadTexture(context, R.drawable.flare_sparkle);
        hexangleTexture = CreateTexture.loadTexture(context, R.drawable.flare_hexangle);
        sparkleAltTexture = CreateTexture.loadTexture(context, R.drawable.flare_sparkle);
        sunTexture = CreateTexture.loadTexture(context, R.drawable.flare_sun);
        irisTexture = CreateTexture.loadTexture(context, R.drawable.flare_iris);

        flareRenderer.initialize(context);

        colorPrimary = new float[]{1.0f, 1.0f, 1.0f};
        colorSecondary = new float[]{0.1f, 0.2f, 0.2f};
        colorTertiary = new float[]{0.2f, 0.1f, 0.2f};
    }

    public void setSun(final float x, final float y, final float r, final float o) {
        this.sunX = x;
        this.sunY = y;
        this.sunRadius = r;
        this.occlusion = o;

        // Recomputed on every call from the center stored by initialize.
        this.offsetX = centerX - sunX;
        this.offsetY = centerY - sunY;
    }

    public void setViewMatrix(final float[] view, final float[] proj, final float[] model) {
        flareRenderer.setViewMatrix(view);
        flareRenderer.setProjectionMatrix(proj);
        flareRenderer.setModelMatrix(model);
    }
}
