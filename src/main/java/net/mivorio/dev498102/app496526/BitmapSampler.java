package net.mivorio.dev498102.app496526;

import android.graphics.BitmapFactory;

/**
 * Utilities used to handle bitmap sampling.
 */
public final class BitmapSampler {

  /**
	 * The max supported texture size; when not set (0), 1024 is used.
   */
  static int maxTextureWidth = 0;
  static int maxTextureHeight = 0;
  
  /**
   * Calculates appropriate downsampling size.
   * 
   * @param options - holds size information about the image.
   * @param maxWidthIn - max width, used when the texture width is at least 1024.
   * @param maxHeightIn - max height, used when the texture height is at least 1024.
   * @return sample size for downsampling, a power of 2.
   */
  static int calculateInSampleSize(final BitmapFactory.Options options, final int maxWidthIn, final int maxHeightIn) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

    int maxWidth = maxWidthIn;
    int maxHeight = maxHeightIn;

    int textureWidth;
    if ( maxTextureWidth > 0 ) {
      textureWidth = maxTextureWidth;
    } else {
      textureWidth = 1024;
    }
    int textureHeight;
    if ( maxTextureHeight > 0 ) {
      textureHeight = maxTextureHeight;
    } else {
      textureHeight = 1024;
    }
    
		// Limit to the texture size when it is smaller than 1024.
		if (1024 > textureWidth) {
			maxWidth = textureWidth;
		}
		if (1024 > textureHeight) {
			maxHeight = textureHeight;
		}

		// Doubles until both sides fit. For example, 3000 x 2000 with a max of 1024 x 1024 tries 2
		// (1500 x 1000), then 4 (750 x 500). Both max values must be positive for this loop to
		// end.
		while ( (height / inSampleSize > maxHeight) || (width / inSampleSize > maxWidth) ) {
			inSampleSize *= 2;
		}
		
		return inSampleSize;
	}
}
