/*
 * Displays VideoInfoBean items as course rows with a cover image and a title, and falls back to a
 * bundled image when the cover URL is empty. It works directly on the list handed to the
 * constructor. updateData replaces that list's contents and addData extends it, and each then
 * redraws every row. A tap records the row's position, forwards it to the optional listener and
 * then rebinds all rows.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.chessre.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexDataAdapter extends RecyclerView.Adapter<IndexDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private static String TAG = "IndexDataAdapter";

    private List<VideoInfoBean> mList;

    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public IndexDataAdapter(Activity activity, List<VideoInfoBean> dataList) {
        Log.d(TAG, dataList.size() + "");
        mActivity = activity;
        mList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // With no parent given, the root layout parameters from item_index_list are not applied.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_index_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        try {
            holder.itemContainer.setOnClickListener(view -> {
                // The position is read at tap time, so it follows the row's current place in the
                // list; it is -1 if the row was just removed and layout has not caught up.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // The listener runs before this rebind, so anything it changes in the list is
                // drawn by the same refresh.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // A holder marked not recyclable is not returned to the shared pool when it leaves the
        // screen. Scrolling therefore creates new holders, each with its own click listener,
        // instead of reusing old ones.
        holder.setIsRecyclable(false);
        Log.d(TAG, "onBindViewHolder: "+mList.get(position).getCoverImage());
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows
            // R.mipmap.banner1.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.banner1).into(holder.iv_course_img);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.iv_course_img);
            }
            holder.tv_course_title.setText(mList.get(position).getTitle());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateData(List<VideoInfoBean> data) {
        // The contents of the list object the constructor received are replaced, so any caller
        // holding that list sees the new items too.
        mList.clear();
        mList.addAll(data);
        Log.d(TAG, "updateData: "+data.size());
        Log.d(TAG, "updateData mList: "+mList.size());

        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_course_img;
        private TextView tv_course_title;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_course_img = itemView.findViewById(R.id.iv_course_img);
            tv_course_title = itemView.findViewById(R.id.tv_course_title);
            itemContainer = itemView.findViewById(R.id.lly_course_container);
        }
    }
}
