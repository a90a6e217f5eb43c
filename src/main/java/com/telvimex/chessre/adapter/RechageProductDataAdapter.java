/*
 * Lists RechageBean products as selectable cards, each showing the name, the list price struck
 * through, the sale price and the saving. The card at currentPosition is drawn with the selected
 * style. That index starts at 0, so the first product is selected before any tap. A tap moves the
 * index to the tapped row, tells the optional listener and rebinds every row, so the old and new
 * cards swap styles. The first row also shows the opRecomment view whatever the selection.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.chessre.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<RechageBean> mList;

    /**
     * This index is changed only by taps, not by updateData, so after new data is loaded the same
     * index stays selected.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;


    private String type;

    public RechageProductDataAdapter(Activity activity, List<RechageBean> dataList) {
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
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        holder.itemContainer.setOnClickListener(view -> {
            // If the row was just removed, the index becomes -1, and no card matches it until the
            // next tap.
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // Both branches set visibility, so a holder always shows opRecomment for row 0 and hides
        // it for every other row.
        if(position != 0){
            holder.opRecomment.setVisibility(View.GONE);
        }else {
            holder.opRecomment.setVisibility(View.VISIBLE);
        }
        Log.d("TAG---", String.valueOf(position));
        try {
            // The selected and unselected branches set the same texts and most of the same colors.
            // They differ only in the container background and in the saving label's text color
            // and background.
            if (currentPosition == position) {
                double price =  mList.get(position).getPrice();
                double salePrice =  mList.get(position).getSalePrice();
                holder.titleView.setText(mList.get(position).getName());
                // Doubles are joined using Java's default formatting, so a price of 30.0 and a
                // sale price of 20.0 show as "¥30.0", "¥20.0" and "立省10.0元".
                holder.priceView.setText("¥" + price);
                holder.salePriceView.setText("¥" + salePrice);
                holder.priceReduce.setText("立省" + (price - salePrice) + "元");
                // setFlags replaces all of the paint's flags with strike-through plus anti-alias,
                // which strikes out the list price.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                holder.itemContainer.setBackgroundResource(R.drawable.background_rechage_circle_selected);
                holder.titleView.setTextColor(Color.parseColor("#333333"));
                holder.priceView.setTextColor(Color.parseColor("#666666"));
                holder.salePriceView.setTextColor(Color.parseColor("#F53D60"));
                holder.priceReduce.setTextColor(Color.parseColor("#FFFFFF"));
                holder.priceReduce.setBackgroundResource(R.drawable.shape_btn_ls);
            } else {
                double price =  mList.get(position).getPrice();
                double salePrice =  mList.get(position).getSalePrice();
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("¥" + price);
                holder.salePriceView.setText("¥" + salePrice);
                holder.priceReduce.setText("立省" + (price - salePrice) + "元");
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The unselected background is set explicitly, so a card that loses the selection
                // drops the selected drawable on the next rebind.
                holder.itemContainer.setBackgroundResource(R.drawable.background_rechage_circle_unselected);
                holder.titleView.setTextColor(Color.parseColor("#333333"));
                holder.priceView.setTextColor(Color.parseColor("#666666"));
                holder.salePriceView.setTextColor(Color.parseColor("#F53D60"));
                holder.priceReduce.setTextColor(Color.parseColor("#F3BC6C"));

                holder.priceReduce.setBackgroundResource(R.drawable.shape_btn_ls_1);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void updateData(List<RechageBean> data) {
        // The list is the caller's own list object, so it is changed in place; currentPosition is
        // left unchanged.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView priceView;
        private TextView salePriceView;
        private LinearLayout itemContainer;
        private TextView priceReduce;

        private RelativeLayout opRecomment;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            itemContainer = itemView.findViewById(R.id.rechage_item_container);
            priceReduce = itemView.findViewById(R.id.rechage_item_reduce);
            opRecomment = itemView.findViewById(R.id.op_recomment);
        }
    }


}
