/*
 * Checks two small pieces on their own: the parcel round trip of AudioItem, and the sample size
 * BitmapSampler picks for a 1024×1024 request under its static texture limits.
 */
package net.mivorio.dev498102.app496526;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.BitmapFactory;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
  @Test
  public void audioItemComesBackFromAParcel() {
    final Parcel parcel = Parcel.obtain();
    new AudioItem().writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertNotNull(AudioItem.CREATOR.createFromParcel(parcel));
    assertEquals(3, AudioItem.CREATOR.newArray(3).length);
    parcel.recycle();
  }

  @Test
  public void sampleSizeHalvesUntilTheImageFits() {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.outWidth = 3000;
    options.outHeight = 2000;
    // 3000×2000 is 1500×1000 at 2, still wider than 1024, and 750×500 at 4, which fits, so the
    // result is 4.
    assertEquals(4, BitmapSampler.calculateInSampleSize(options, 1024, 1024));
    // Texture limits of 512 cap it further: 750×500 at 4 is wider than 512, and 375×250 at 8 fits.
    BitmapSampler.maxTextureWidth = 512;
    BitmapSampler.maxTextureHeight = 512;
    assertEquals(8, BitmapSampler.calculateInSampleSize(options, 1024, 1024));
    // With both limits at 0, an 800×600 image, wider than 512, still gets 1, so 0 sets no cap.
    BitmapSampler.maxTextureWidth = 0;
    BitmapSampler.maxTextureHeight = 0;
    options.outWidth = 800;
    options.outHeight = 600;
    assertEquals(1, BitmapSampler.calculateInSampleSize(options, 1024, 1024));
  }
}
