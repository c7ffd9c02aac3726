/*
 * Binds image URLs to drawee views through Fresco, either at full decode size or downsampled
 * through resize options; the small variant is the sized path with a fixed 200 x 200 bound.
 */
package com.valvitor.feiteng.shared.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {
    private static final int SMALL_SIZE = 200;

    public static void setImage(SimpleDraweeView view, String url) {
        // A null url clears the view instead of being parsed.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    /**
     * Loads the image decoded at about width x height.
     */
    public static void setImage(SimpleDraweeView view, String url, int width, int height) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        // Passing the old controller lets the builder reuse the view's current controller instead
        // of making a new one for each bind.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(width, height)).build())
                .build());
    }

    public static void setImageSmall(SimpleDraweeView view, String url) {
        setImage(view, url, SMALL_SIZE, SMALL_SIZE);
    }
}
