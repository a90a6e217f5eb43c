/*
 * Shows AdMaterialBean course entries in a RecyclerView, each row with a Glide-loaded cover, a
 * title, a lesson count and a views text. The adapter keeps the list reference it was given and
 * mutates it in updateData and addData, so the caller's list and the displayed rows are one
 * object. A row tap records the position, reports it to the optional OnItemClickListener and
 * rebinds every row.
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
import com.telvimex.chessre.util.EmptyUtils;
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.List;

public class ClassListDataAdapter extends RecyclerView.Adapter<ClassListDataAdapter.RecyclerViewHolder>{

    private Activity mActivity;
    private List<AdMaterialBean> mList;
    /**
     * Last tapped adapter position, written by the row click handler; starts at 0.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public ClassListDataAdapter(Activity mActivity, List<AdMaterialBean> mList) {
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
    public ClassListDataAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_all_item, null);
        ClassListDataAdapter.RecyclerViewHolder holder = new ClassListDataAdapter.RecyclerViewHolder(view);

        try {
            // The listener is set once per holder, not on every bind; it reads the position at
            // click time, so a recycled holder reports the row it currently shows.
            holder.itemContainer.setOnClickListener((v)->{

                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
                // pending; that value is stored and passed on as is.
                int positon = holder.getAdapterPosition();
                currentPosition = positon;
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
    public void onBindViewHolder(@NonNull ClassListDataAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---class",String.valueOf(position));
        try {
            // TextUtils.isEmpty treats null and "" alike, so both show the bundled banner1 image
            // instead of loading a URL.
            if(TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.banner1).into(holder.imageView);
            }else
            Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            holder.titleView.setText(mList.get(position).getTitle());
            String duration = mList.get(position).getDuration();
            // A missing duration is shown as zero: a null duration renders as 共0节课, while "12"
            // renders as 共12节课.
            if(EmptyUtils.isEmpty(duration))
                duration ="0";
            holder.numsView.setText("共"+duration+"节课");
            holder.viewsView.setText(mList.get(position).getViews());

        }catch (Exception e){
            // Any failure while binding, such as a position past the end of the list, is only
            // printed, and the recycled row keeps its earlier content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemContainer;
        private ImageView imageView;
        private TextView titleView;
        private TextView numsView;
        private TextView viewsView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_all_image);
            titleView = itemView.findViewById(R.id.class_all_title);
            viewsView = itemView.findViewById(R.id.class_all_share);
            numsView = itemView.findViewById(R.id.class_all_num);
            itemContainer = itemView.findViewById(R.id.class_item_container);
        }
    }

    public void updateData(List<AdMaterialBean> list){
        // Clears the same list object the constructor received, then refills it, so callers
        // holding that list see the new contents too.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<AdMaterialBean> list){
        // Appends a page at the end; notifyDataSetChanged rebinds all rows, not just the new
        // range.
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
