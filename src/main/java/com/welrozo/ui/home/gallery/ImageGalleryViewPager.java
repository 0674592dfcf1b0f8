package com.welrozo.ui.home.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager of zoomable photos (layout activity_note_images_gallery).
 */
public class ImageGalleryViewPager extends ViewPager {

    public ImageGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
