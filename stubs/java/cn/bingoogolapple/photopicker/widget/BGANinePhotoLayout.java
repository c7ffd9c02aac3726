package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import java.util.ArrayList;

/**
 * Stand-in for BGAPhotoPicker's BGANinePhotoLayout (not served by a registry here): up to nine
 * photos in a three-column grid.
 */
public class BGANinePhotoLayout extends GridLayout {

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * Unlike the library's layout, a lone photo is not shown enlarged and taps reach no delegate.
     */
    public void setData(ArrayList<String> photos) {
        removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; photos != null && i < photos.size() && i < 9; i++) {
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            view.setImageURI(Uri.parse(photos.get(i)));
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, 8, 8);
            addView(view, params);
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
