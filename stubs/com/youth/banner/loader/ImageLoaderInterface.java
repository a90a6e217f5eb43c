/** Stand-in for youth Banner 1.x's ImageLoaderInterface (not served by any registry): puts one image into a view. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);
}
