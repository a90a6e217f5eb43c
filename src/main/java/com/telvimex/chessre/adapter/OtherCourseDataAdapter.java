/*
 * Shows AdMaterialBean items as course rows with a cover image and a title, using a bundled image
 * when the cover URL is null or empty. The list given to the constructor is held by reference and
 * rewritten in place by updateData. A tap stores the row's adapter position, hands it to the
 * optional listener and then rebinds every row.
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
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.List;

public class OtherCourseDataAdapter extends RecyclerView.Adapter<OtherCourseDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<AdMaterialBean> mList;

    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public OtherCourseDataAdapter(Activity activity, List<AdMaterialBean> dataList) {
        Log.d("TAG--", dataList.size() + "");
        mActivity = activity;
        mList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflating with a null parent drops the root layout parameters of item_course_list.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_course_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        try {
            holder.itemContainer.setOnClickListener(view -> {
                // getAdapterPosition is read when the tap happens, so it matches the row's current
                // place, or is -1 for a row just removed.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders are not put back into the recycle pool, so rows that scroll back into view get
        // newly created holders.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.banner1).into(holder.iv_course_img);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.iv_course_img);
            }
            // Bind errors are printed and leave the row partly filled, for example with an image
            // but no title.
            holder.tv_course_title.setText(mList.get(position).getTitle());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updateData(List<AdMaterialBean> data) {
        try {
            // If data is null, addAll throws after clear has already emptied the list; the
            // exception is printed and notifyDataSetChanged is skipped.
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_course_img;
        private TextView tv_course_title;
        private TextView tv_course_view;

        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_course_img = itemView.findViewById(R.id.iv_course_img);
            tv_course_title = itemView.findViewById(R.id.tv_course_title);
            tv_course_view = itemView.findViewById(R.id.tv_course_views);
            itemContainer = itemView.findViewById(R.id.lly_course_container);
        }
    }
}
