/*
 * Displays FeedBackBean entries as rows showing a masked phone number, the creation time and the
 * opinion text. A reply section appears only when a reply exists. Data comes from the list passed
 * to the constructor, which updateData and addData change in place before rebinding all rows.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.chessre.R;
import com.telvimex.chessre.component.JustifyTextView;
import com.telvimex.chessre.util.EmptyUtils;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

   private String TAG = "FeedBackListAdapter";
    private Activity mActivity;
    private List<FeedBackBean> mList;
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public FeedBackListAdapter(Activity mActivity, List<FeedBackBean> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // Every field is set on each bind because holders are recycled; the reply branch in
            // particular must hide the section again for a row without a reply.
            FeedBackBean data = mList.get(position);
            holder.phone_txt.setText(getPhoneString(data.getPhone()));
            holder.create_time_txt.setText(data.getCreateTime());
            holder.opinion_txt.setText(data.getOpinion());
            // A non-empty reply shows its container; otherwise GONE takes the container out of
            // layout, so the row shrinks instead of leaving a blank gap.
            if (EmptyUtils.isNotEmpty(data.getReply())) {
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(data.getReply());
            } else {
                holder.reply_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while binding is only printed; the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView reply_txt;

        public RecyclerViewHolder(View view) {
            super(view);
            opinion_container = view.findViewById(R.id.opinion_container);
            reply_container = view.findViewById(R.id.reply_container);
            phone_txt = view.findViewById(R.id.phone_txt);
            create_time_txt = view.findViewById(R.id.create_time_txt);
            opinion_txt = view.findViewById(R.id.opinion_txt);
            reply_txt = view.findViewById(R.id.reply_txt);
        }
    }

    public void updateData(List<FeedBackBean> list) {
        // Clears and refills the constructor's list, which is the same object the caller holds.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<FeedBackBean> list) {
        // Appends to the end and rebinds every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the first 3 and last 2 characters around six asterisks: "13812345678" becomes
     * "138******78", and the 6-character "123456" becomes "123******56". Values shorter than 6
     * characters are returned unmasked. Whatever EmptyUtils.isEmpty treats as empty is returned
     * unchanged.
     */
    private String getPhoneString(String phone) {
        if (EmptyUtils.isEmpty(phone)) return phone;
        if (phone.length() >= 6) {
            return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        } else {
            return phone;
        }
    }

}
