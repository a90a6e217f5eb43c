/*
 * Shows VideoInfoBean courses in a RecyclerView as rows with a Glide-loaded cover and a title. The
 * adapter keeps and mutates the caller's list in updateData and addData. A tap stores the row
 * position, notifies the optional OnItemClickListener and rebinds every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.chessre.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class CourseListDataAdapter extends RecyclerView.Adapter<CourseListDataAdapter.RecyclerViewHolder>{

    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * Last tapped position, written by the row click handler.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public CourseListDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--",""+mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CourseListDataAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course_list, null);
        CourseListDataAdapter.RecyclerViewHolder holder = new CourseListDataAdapter.RecyclerViewHolder(view);

        try {
            // Attached once per holder; the position is looked up at click time, so a recycled
            // holder reports its current row.
            holder.itemContainer.setOnClickListener((v)->{

                // Can be RecyclerView.NO_POSITION (-1) if the row is being removed or the adapter
                // is in the middle of an update.
                int positon = holder.getAdapterPosition();
                currentPosition = positon;
                // Without a listener, a tap still updates currentPosition and triggers the rebind.
                if(onItemClickListener != null)
                    onItemClickListener.onItemClick(positon);
                notifyDataSetChanged();
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseListDataAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---class",String.valueOf(position));
        try {
            // TextUtils.isEmpty treats null and "" alike, so both show the bundled banner1 image
            // instead of a URL load.
            if(TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.banner1).into(holder.iv_course_img);
            }else
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.iv_course_img);
            holder.tv_course_title.setText(mList.get(position).getTitle());

        }catch (Exception e){
            // Binding errors are printed and swallowed, so one bad item does not stop the rest of
            // the list from rendering.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemContainer;
        private ImageView iv_course_img;
        private TextView tv_course_title;
        private TextView tv_course_view;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_course_img = itemView.findViewById(R.id.iv_course_img);
            tv_course_title = itemView.findViewById(R.id.tv_course_title);
            tv_course_view = itemView.findViewById(R.id.tv_course_views);
            itemContainer = itemView.findViewById(R.id.lly_course_container);
        }
    }

    public void updateData(List<VideoInfoBean> list){
        // Empties and refills the list object received in the constructor, so the caller's list
        // changes as well.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> list){
        // Appends a page to the end; every row is rebound, not only the new ones.
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
