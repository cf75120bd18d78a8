/*
 * Loads the image at a URL into an ImageView through Glide, tied to that view.
 */
package com.yiyatech.utils.newAdd;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
