/*
 * Shows VideoInfoBean records as rows with a cover image and a title, and opens
 * PhotoBrowserActivity when a row's image is tapped. Alongside the item list it keeps imgList, the
 * cover URLs in the same order. The constructor and updateData rebuild imgList and addData extends
 * it, so the browser receives every cover plus the one that was tapped. The items themselves live
 * in the caller's list, held by reference.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.PhotoBrowserActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListDataAdapter extends RecyclerView.Adapter<RecordListDataAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private String TAG = "RecordDataAdapter";

    private List<VideoInfoBean> mList;
    /**
     * Entry i is the cover URL of item i. Null or empty URLs are still added, so both lists stay
     * the same size.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public RecordListDataAdapter(Activity activity, List<VideoInfoBean> dataList) {
        Log.d("TAG--", dataList.size() + "");
        mActivity = activity;
        mList = dataList;
        imgList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            imgList.add(dataList.get(i).getCoverImage());
        }
        Log.d(TAG, "RecordDataAdapter: " + mList.size());

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_qipu, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        // No listener is attached here; the image's tap handler is set on every bind instead.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---class", String.valueOf(position));
        try {
            // A null or empty cover shows R.mipmap.me_pic on screen, but imgList still holds the
            // empty value for that item.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.me_pic).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());

            // Each bind replaces the listener left by the holder's previous item. The listener
            // keeps the position it was bound with, and every list change made through this
            // adapter calls notifyDataSetChanged, which rebinds rows with fresh positions.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.d(TAG, "position: " + position + ",mList个数：" + imgList.size());
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("imageUrls", imgList);
                        // If two items share a cover URL, curImageUrl alone cannot tell which of
                        // them was tapped.
                        intent.putExtra("curImageUrl", mList.get(position).getCoverImage());
                        intent.setClass(mActivity, PhotoBrowserActivity.class);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateData(List<VideoInfoBean> data) {
        // Both lists are cleared and rebuilt from data, so they stay the same length and in the
        // same order.
        mList.clear();
        mList.addAll(data);

        imgList.clear();
        for (int i = 0; i < data.size(); i++) {
            imgList.add(data.get(i).getCoverImage());
        }
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> data) {
        // The covers are appended before the items, so both lists grow by data.size() and index i
        // still pairs a cover with its item.
        for (int i = 0; i < data.size(); i++) {
            imgList.add(data.get(i).getCoverImage());
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.tv_qi_title);
        }
    }
}
