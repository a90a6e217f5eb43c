/*
 * Binds RechageBean items through BaseQuickAdapter to rows inflated from the layout ID passed to
 * the constructor; convert sets no view content, so each row shows its layout as inflated.
 */
package com.telvimex.chessre.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zsxf.framework.bean.RechageBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CmzVipAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {

    public CmzVipAdapter(int layoutResId, @Nullable List<RechageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RechageBean item) {

    }
}
