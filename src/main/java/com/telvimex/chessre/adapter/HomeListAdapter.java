/*
 * Shows a list of VideoInfoBean items as rows, each with a cover image loaded by Glide and a
 * title, and reports a tap on a row to an optional listener by its adapter position. The adapter
 * keeps the list passed to its constructor rather than a copy, so updateData and addData change
 * that same list and then call notifyDataSetChanged to redraw every row. The row click handler is
 * attached once per holder, when the holder is created. It reads the holder's position only at tap
 * time, so the position stays correct after rows are recycled or shifted.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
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

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private String TAG = "FeedBackListAdapter";

    private List<VideoInfoBean> mList;

    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public HomeListAdapter(Activity activity, List<VideoInfoBean> dataList) {
        Log.d("TAG--", dataList.size() + "");
        mActivity = activity;
        mList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout width and height attributes on the root of
        // item_home_list are not applied to the row.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);

        try {
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                        // removed and layout has not yet run again, and that value is passed on
                        // unchanged.
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // If binding throws, the exception is printed and the row keeps whatever the holder
            // showed before.
            VideoInfoBean entity = mList.get(position);
            Glide.with(mActivity).load(entity.getCoverImage()).into(holder.imgVideo);
            holder.tvVideo.setText(entity.getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateData(List<VideoInfoBean> data) {
        // Because the list is cleared first, an empty data list leaves the adapter with no rows.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVideo;
        private ImageView imgVideo;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvVideo = itemView.findViewById(R.id.tvVideo);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            itemContainer = itemView.findViewById(R.id.LinearLayout);
        }
    }
}
