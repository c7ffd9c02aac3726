/*
 * Encodes text as a QR code with ZXing and paints it into an opaque ARGB bitmap, one pixel per
 * entry of the size x size matrix.
 */
package com.valvitor.feiteng.shared.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeUtil {

    /**
     * A size x size black-on-white QR code of the text.
     */
    public static Bitmap create(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major index: for size 3, the cell at x=2, y=1 lands at 1*3+2 = 5.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure surfaces as an unchecked exception, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
    }
}
