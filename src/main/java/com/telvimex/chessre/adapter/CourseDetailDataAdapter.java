/*
 * Lists VideoInfoBean episodes as text rows and highlights one selected row in red, with the rest
 * in grey. The selection lives in currentPosition. A tap sets it, calls the OnItemClickListener,
 * then rebinds all rows so the old highlight clears and the new one appears. updateData can also
 * set the selection from outside along with new data.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.chessre.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.RecyclerViewHolder>{

    private Activity mActivity;
    /**
     * Index of the highlighted row; 0 means the first episode is highlighted before any tap.
     */
    private int currentPosition = 0;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    private List<Boolean> isClicks;

    public CourseDetailDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--",""+mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
        isClicks = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CourseDetailDataAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        CourseDetailDataAdapter.RecyclerViewHolder holder = new CourseDetailDataAdapter.RecyclerViewHolder(view);

        try {
            holder.itemContainer.setOnClickListener((v)->{

                int positon = holder.getAdapterPosition();
                currentPosition = positon;
                    onItemClickListener.onItemClick(positon);
                // The full rebind is what moves the highlight: going from row 0 to row 3 recolours
                // row 0 grey and row 3 red in one pass.
                notifyDataSetChanged();
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseDetailDataAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---class",String.valueOf(position));
        try {
            holder.video_select.setText(mList.get(position).getTitle());
            // Checked on every bind because holders are recycled; the else branch resets a reused
            // holder that was previously red.
            if(currentPosition == position) {
                holder.video_select.setTextColor(Color.parseColor("#EE6B6B"));
            }else{
                holder.video_select.setTextColor(Color.parseColor("#999999"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemContainer;
        private TextView video_select;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.class_item_container);
            video_select = itemView.findViewById(R.id.video_select);
        }
    }

    public void updateData(List<VideoInfoBean> list,int currentPosition){
        // Set before the data swap so the single notifyDataSetChanged below draws the new
        // highlight; an index outside the new list matches no row, so every row shows grey.
        this.currentPosition = currentPosition;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> list){
        // Appends without touching currentPosition, so the highlight stays on the same index.
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
