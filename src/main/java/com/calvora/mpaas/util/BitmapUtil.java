/*
 * Loads camera pictures at a reduced size and straightens them. getSmallBitmap subsamples on
 * decode, getRotateAngle reads the EXIF orientation, and setRotateAngle applies that angle to a
 * bitmap.
 */
package com.calvora.mpaas.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    /**
     * The picture at path, decoded at the largest power-of-two reduction that still covers
     * width by height.
     */
    public static Bitmap getSmallBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // A 4000 by 3000 picture for 800 by 600 goes 1 to 2 (2000 by 1500 fits) to 4 (1000 by 750
        // fits), then stops at 8 (500 is below 800), so it decodes at 1000 by 750. An unreadable
        // file leaves the sizes negative, so the sample stays 1.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The rotation the camera recorded for the picture, in degrees.
     */
    public static int getRotateAngle(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as unrotated.
            return 0;
        }
    }

    /**
     * Returns the bitmap unchanged for angle 0 or null; otherwise it returns a new, filtered
     * bitmap turned by angle degrees, with width and height swapped for 90 and 270.
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        if (angle == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
