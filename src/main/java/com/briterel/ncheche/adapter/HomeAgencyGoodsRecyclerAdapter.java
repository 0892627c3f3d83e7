/*
 * Binds shop goods records to RecyclerView rows. Each row shows the record's cover image and its
 * getSpflmc, getSpms and getSpjg texts, and a tap on a row hands that row's position back through
 * the DoActionInterface listener. The adapter keeps a reference to the caller's list and never
 * copies or edits it, so changes to that list appear only after the caller notifies the adapter.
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
import com.briterel.ncheche.vo.HomeCarAgencyShopGoodsBean;

import java.util.List;

/**
 * 功能：服务商家服务商品
 */

public class HomeAgencyGoodsRecyclerAdapter extends RecyclerView.Adapter<HomeAgencyGoodsRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<HomeCarAgencyShopGoodsBean.DataBean.RecordsBean> list;

    public HomeAgencyGoodsRecyclerAdapter(Context context, List<HomeCarAgencyShopGoodsBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_home_agency_detail_goods_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The view is reset to GONE before it is shown again for position 0, because a recycled
        // holder keeps the visibility it had for an earlier row. Without the reset, the top view
        // could appear on later rows as well.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0)
            holder.viewTop.setVisibility(View.VISIBLE);

        final HomeCarAgencyShopGoodsBean.DataBean.RecordsBean bean = list.get(position);

        // A record without a cover object loads an empty path instead of dereferencing null, so a
        // missing cover does not stop the row from binding.
        GlideImageLoader.getInstance().displayImage(context, bean.getFm() == null ? "" : bean.getFm().getPicydz(),
                holder.iv_pro, true, 1, 0);

        holder.tv_product_name.setText(bean.getSpflmc());
        holder.tv_product_desc.setText(bean.getSpms());
        holder.tv_price.setText(bean.getSpjg());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. doActionInterface is
                // read only here, so setDoActionInterface must be called before any row can be
                // clicked, or this call throws a NullPointerException.
                doActionInterface.doChoseAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, the same as an empty one, so onBindViewHolder is never
        // reached with a null list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    //delegates to define
    public interface DoActionInterface {
        /**
         * 选择item
         */

        void doChoseAction(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private View viewTop;
        private ImageView iv_pro;
        private TextView tv_product_name;
        private TextView tv_product_desc;
        private TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            iv_pro = (ImageView) itemView.findViewById(R.id.iv_pro);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_desc = (TextView) itemView.findViewById(R.id.tv_product_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
