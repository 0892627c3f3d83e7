/*
 * Shows collected used-car listings as swipeable rows with a photo, name, a combined description
 * line, an asking price and a tax-inclusive new-car price. Row taps open
 * HomeCarUsedGoodDetailActivity with the record id; the delete button in the swipe menu closes the
 * menu and hands the row position to the DoActionInterface set through setDoActionInterface. The
 * record list is the caller's own list object and is read on each bind.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects05RecyclerAdapter extends RecyclerView.Adapter<MineCollects05RecyclerAdapter.ViewHolder> {

    /**
     * Called unconditionally by the delete handler, so the host must register it before delete
     * taps arrive.
     */
    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    public MineCollects05RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineCollects05RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_4_item_delete, null);
        return new MineCollects05RecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCollects05RecyclerAdapter.ViewHolder holder, final int position) {

        // Reset first because a recycled holder may have been the first row before; only position
        // 0 gets the visible top spacer.
        holder.viewTop.setVisibility(View.GONE);

        if (position == 0) holder.viewTop.setVisibility(View.VISIBLE);

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);

        // When getClzpzq is null an empty image address is passed; otherwise the photo's
        // getPicydz.
        GlideImageLoader.getInstance().displayImage(context, bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz(), holder.ivGood, true, 0, 0);
        holder.tvName.setText(bean.getClmc());
        // Joins three fields with slashes and unit text, e.g. year text A, mileage 3.2 and place B
        // give "A/3.2万公里/B"; string concatenation renders a null field as the text null.
        holder.tvDesc.setText(bean.getScspsjStr() + "/" + bean.getXslc() + "万公里/" + bean.getSpsdd());
        // Prices are plain text followed by 万, so an asking price of 8.5 shows "8.5万" and a
        // new-car price of 12 shows "新车含税价12万".
        holder.tvPrice.setText(bean.getQwsj() + "万");
        holder.tvPriceTax.setText("新车含税价" + bean.getXchsj() + "万");

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeCarUsedGoodDetailActivity.class);
                // Only the id is passed; the detail screen receives no other field from this row.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // Closing the menu first keeps the reused row from reappearing open; position is
                // the final value captured when this row was bound.
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list so nothing is bound from it.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    /**
     * Holds the looked-up child views of one inflated row for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private View viewTop;
        private ImageView ivGood;//二手车照片
        private MTextView tvName;//名字
        private TextView tvDesc;//描述
        private TextView tvPrice;//价格
        private TextView tvPriceTax;//新车含税价
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            viewTop = itemView.findViewById(R.id.view_top);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvPriceTax = (TextView) itemView.findViewById(R.id.tv_price_tax);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }

}
