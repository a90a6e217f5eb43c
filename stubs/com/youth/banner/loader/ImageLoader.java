/** Stand-in for youth Banner 1.x's ImageLoader (not served by any registry): base class of the app's image loaders. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface {

    @Override
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
