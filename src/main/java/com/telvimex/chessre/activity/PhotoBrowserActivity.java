/*
 * Builds a full-screen black ViewPager in code, with no layout file. Its adapter makes one
 * ImageView per URL and has Glide load the image into it. The pager creates and removes pages as
 * they come near or leave the screen, so only a few images are held at once. Tapping an image
 * closes the activity.
 */
package com.telvimex.chessre.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Swipes through the "imageUrls" images, starting at "curImageUrl". A tap closes it.
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so a plain identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity.this);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoBrowserActivity.this).load(imageUrls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets the pager drop pages it no longer keeps.
                container.removeView((View) object);
            }
        });
        // indexOf gives -1 for an unknown image; ViewPager then opens the first one.
        viewPager.setCurrentItem(imageUrls.indexOf(getIntent().getStringExtra("curImageUrl")));
        // The pager is the whole content view; calling setContentView after setCurrentItem works
        // because the adapter is already set.
        setContentView(viewPager);
    }
}
