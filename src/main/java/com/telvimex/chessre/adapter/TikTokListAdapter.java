/*
 * RecyclerView adapter over a private list. The list is copied from the constructor argument, then
 * replaced by updateData or extended by addData, each followed by a full notifyDataSetChanged.
 * onCreateViewHolder gives each holder one click listener that reads the holder's current
 * position, so recycled cells open the right row. onBindViewHolder only sets the cover and the
 * title.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Video grid cells (cover and title) of the video tab. Keeps its own copy of the rows, so the
 * caller's list can change without doubling them. A tap opens CourseDetailActivity.
 */
public class TikTokListAdapter extends RecyclerView.Adapter<TikTokListAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Owned by the adapter; the caller's lists are copied in, never kept.
     */
    private List<VideoInfoBean> mList = new ArrayList<>();

    public TikTokListAdapter(List<VideoInfoBean> dataList, Activity activity) {
        mActivity = activity;
        mList.addAll(dataList);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_tiktok, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            try {
                // Read at click time because the holder gets rebound to other rows. During a
                // layout change it can be NO_POSITION (-1); mList.get then throws and the catch
                // below takes it.
                int position = holder.getAdapterPosition();
                VideoInfoBean bean = mList.get(position);
                Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                intent.putExtra("sourceUrl", bean.getLink());
                intent.putExtra("coverImage", bean.getCoverImage());
                intent.putExtra("sourceTitle", bean.getTitle());
                intent.putExtra("sourceViews", bean.getUpVote());
                intent.putExtra("sourceDuration", bean.getDuration());
                // sourceItemId carries the category id, not an id of the video itself.
                intent.putExtra("sourceItemId", bean.getCategoryId());
                intent.putExtra("position", position);
                // The whole bean is also sent as JSON, alongside the single fields above.
                intent.putExtra("toVideo", new Gson().toJson(bean));
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        VideoInfoBean bean = mList.get(position);
        // An empty cover falls back to the bundled banner1 image.
        if (TextUtils.isEmpty(bean.getCoverImage())) {
            Glide.with(mActivity).load(R.mipmap.banner1).into(holder.iv_course_img);
        } else {
            Glide.with(mActivity).load(bean.getCoverImage()).into(holder.iv_course_img);
        }
        holder.tv_course_title.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Replaces the rows (first page). */
    public void updateData(List<VideoInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        // Redraws every cell, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /** Appends the rows of a further page. */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        // Appending still refreshes every cell rather than only the new range.
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class, so it can reach the adapter's members; it caches the two views so
     * binding skips findViewById.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_course_img;
        private TextView tv_course_title;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_course_img = itemView.findViewById(R.id.iv_course_img);
            tv_course_title = itemView.findViewById(R.id.tv_course_title);
        }
    }
}
