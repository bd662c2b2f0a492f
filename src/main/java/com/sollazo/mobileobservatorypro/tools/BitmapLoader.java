/*
 * Decodes drawable resources into bitmaps that aim to be ARGB_8888. Each decode method sets
 * inPreferredConfig to ARGB_8888, and if the result still has another config, it copies the result
 * to ARGB_8888. The original is recycled only when it was a HARDWARE bitmap. decodeSampledResource
 * uses calculateInSampleSize in a two-pass decode: it reads only the bounds first, then decodes at
 * a power-of-two reduction.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader
{
  /**
   * Example: a 4000x3000 image with a request of 1000x1000 gives halves of 2000 and 1500. With
   * sample size 1 both halves pass, so the size doubles to 2. At 2 the height gives 750, which is
   * below 1000, so the result is 2, and the decoded image is 2000x1500, still at least the
   * requested size.
   */
  public static int calculateInSampleSize(
      BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
      // Raw height and width of image
      final int height = options.outHeight;
      final int width = options.outWidth;
      int inSampleSize = 1;

      // An image already within the requested size in both dimensions is never reduced.
      if(height <= reqHeight && width <= reqWidth)
          return 1;

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Largest power of two that keeps both dimensions at least as large as requested
      while(halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth)
          inSampleSize *= 2;

      return inSampleSize;
  }

	public static Bitmap decodeResource(Resources resources, int resId)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution.
		options.inSampleSize = 1;

		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		options.inPreferredConfig = config;

		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
		if(bitmap != null)
		{
			// The decoder treats inPreferredConfig as a preference, so the actual config is
			// checked and converted when it differs.
			if(bitmap.getConfig() != config)
			{
				Bitmap correctBitmap = bitmap.copy(config, false);

				// Only a HARDWARE original is recycled; any other original is left to the garbage
				// collector.
				if(bitmap.getConfig() == Bitmap.Config.HARDWARE)
					bitmap.recycle();

				return correctBitmap;
			}
		}

		return bitmap;
	}
	
	/**
	 * A null options gets a fresh instance. A caller-supplied one is changed in place and keeps
	 * the new sample size and config after the call.
	 */
	public static Bitmap decodeResourceWithSampleSize(Resources resources, int resId, BitmapFactory.Options options, int sampleSize)
	{
		if(options == null)
			options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;

		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		options.inPreferredConfig = config;

		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
		if(bitmap == null)
			return null;

		if(bitmap.getConfig() != config)
		{
			Bitmap correctBitmap = bitmap.copy(config, false);
		
			if(bitmap.getConfig() == Bitmap.Config.HARDWARE)
				bitmap.recycle();
	
			return correctBitmap;
		}
		
		return bitmap;
	}

    /**
     * The options must not be null. Any inSampleSize the caller set beforehand is replaced by 1.
     */
    public static Bitmap decodeResourceWithOptions(Resources resources, int id, BitmapFactory.Options bmpFactoryOptions)
	{
        bmpFactoryOptions.inSampleSize = 1;

		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		bmpFactoryOptions.inPreferredConfig = config;

		Bitmap bitmap = BitmapFactory.decodeResource(resources, id, bmpFactoryOptions);
		if(bitmap != null)
		{
			if(bitmap.getConfig() != config)
			{
				Bitmap correctBitmap = bitmap.copy(config, false);

				if(bitmap.getConfig() == Bitmap.Config.HARDWARE)
					bitmap.recycle();

				return correctBitmap;
			}
		}

		return bitmap;
    }

    public static Bitmap decodeSampledResource(Resources resources, int resId, int reqWidth, int reqHeight)
	{
      // First decode with inJustDecodeBounds=true to check dimensions
      final BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight without
      // allocating pixels, so its return value is discarded.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(resources, resId, options);

      options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

      // Cleared so that the second call decodes real pixels at the computed sample size.
      options.inJustDecodeBounds = false;

      //  Decode bitmap with inSampleSize set
      final Bitmap.Config config = Bitmap.Config.ARGB_8888;
      options.inPreferredConfig = config;

      final Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
      if(bitmap != null)
	  {
			if(bitmap.getConfig() != config)
			{
				Bitmap correctBitmap = bitmap.copy(config, false);
			
				if(bitmap.getConfig() == Bitmap.Config.HARDWARE)
					bitmap.recycle();
	
				return correctBitmap;
			}
		}
		return bitmap;

    }
}
