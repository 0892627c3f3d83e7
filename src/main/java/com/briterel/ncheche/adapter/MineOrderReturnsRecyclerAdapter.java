/*
 * Binds refund records into RecyclerView rows. Each row shows the shop avatar and name, a status
 * label mapped from getTkzt, the product image and name, and the formatted refund amount. Tapping
 * a row opens MineOrderReturnDetailActivity with the record's id. Rows are inflated in
 * onCreateViewHolder, their views are resolved once in ViewHolder, and onBindViewHolder fills them
 * for each position.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.mineorder.MineOrderReturnDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.MineOrderReturnsBean;

import java.util.List;

/**
 * 退款列表适配器
 */
public class MineOrderReturnsRecyclerAdapter extends RecyclerView.Adapter<MineOrderReturnsRecyclerAdapter.ViewHolder> {
    private List<MineOrderReturnsBean.DataBean> list;//数据源
    private Context context;

    public MineOrderReturnsRecyclerAdapter(Context context, List<MineOrderReturnsBean.DataBean> arr) {
        this.context = context;
        list = arr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout parameters of the XML root, so RecyclerView
        // gives the row its default parameters.
        View view = View.inflate(context, R.layout.recyclerview_mine_order_return_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MineOrderReturnsBean.DataBean bean = list.get(position);
        // 设置内容
        GlideImageLoader.getInstance().displayImage(context, bean.getTxObj() == null ? "" : bean.getTxObj().getPicydz(), holder.ivHead, true, 1, 1);
        holder.tvName.setText(list.get(position).getDpmc());
        // 退款状态:01待审核;02审核通过;03审核不通过、04已转账
        switch ( bean.getTkzt() ) {
            // Each known code maps to a fixed label, for example "03" shows 审核不通过.
            case "01":
                holder.tvStatus.setText("待审核");
                break;
            case "02":
                holder.tvStatus.setText("审核通过");
                break;
            case "03":
                holder.tvStatus.setText("审核不通过");
                break;
            case "04":
                holder.tvStatus.setText("已转账");
                break;
        }
        // The product image gets the same null guard as the avatar, through getSpfmObj.
        GlideImageLoader.getInstance().displayImage(context, bean.getSpfmObj() == null ? "" : bean.getSpfmObj().getPicydz(), holder.ivGood, true, 1, 0);

        holder.tvNameGood.setText(list.get(position).getSpmc());
        // getTkje is passed as the single argument to the price_format string resource.
        holder.tvPriceGood.setText(String.format(context.getString(R.string.price_format), list.get(position).getTkje()));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到详情
                Intent it = new Intent(context, MineOrderReturnDetailActivity.class);
                // Only the record id is passed, so the detail screen must load everything else
                // itself.
                it.putExtra("id", bean.getId());
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 instead of throwing. Otherwise the result is just list.size().
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    /**
     * Resolves all row views once when the holder is created, so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private View viewTop;
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvStatus;
        private ImageView ivGood;
        private TextView tvNameGood;
        private TextView tvPriceGood;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvNameGood = (TextView) itemView.findViewById(R.id.tv_name_good);
            tvPriceGood = (TextView) itemView.findViewById(R.id.tv_price_good);
        }

    }

    /**
     * Receives a row position.
     */
    public interface DoActionInterface {
        void doChoseAction(int position);
    }

    private DoActionInterface doActionInterface;
    public void setDoActionInterface(DoActionInterface doActionInterface){
        this.doActionInterface = doActionInterface;
    }
}
