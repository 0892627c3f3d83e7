/*
 * Binds brand entries into a RecyclerView, loading each logo through GlideImageLoader and writing
 * the brand name beside it. The listener on the row container reads viewCallBack only when a tap
 * happens, so the callback can be set before or after the list is bound. While it is null, taps do
 * nothing.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.CarBrandBean;

import java.util.List;

/**
 * 品牌选择：brand rows with logo and name, grouped by initial through the screen's suspension
 * decoration. A tap reports the brand's id and logo to the ViewCallBack.
 */
public class CarBrandCodeChoseViewAdapter extends RecyclerView.Adapter<CarBrandCodeChoseViewAdapter.ViewHolder> {
    private Context context;
    private List<CarBrandBean.DataBean> list;
    private ViewCallBack viewCallBack;

    public CarBrandCodeChoseViewAdapter(Context context, List<CarBrandBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the item root's own layout_width and
        // layout_height attributes are not applied.
        View view = View.inflate(context, R.layout.recyclerview_car_brand_chose_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CarBrandBean.DataBean bean = list.get(position);
        GlideImageLoader.getInstance().displayImage(context, bean.getLogo(), holder.ivLogo, true, 5, 0);
        holder.tvName.setText(bean.getPpmc());
        // A fresh listener is set on every bind, so a recycled holder reports the bean now at its
        // position, not the one it showed before.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewCallBack != null) {
                    viewCallBack.onClickListener(bean.getId(), bean.getLogo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivLogo;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setViewCallBack(ViewCallBack viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    /**
     * Receives the tapped brand's id and logo path exactly as the bean holds them.
     */
    public interface ViewCallBack {
        void onClickListener(String id, String logo);
    }
}
