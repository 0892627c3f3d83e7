/*
 * Lays out XclistBean items two per RecyclerView row, so row n shows items 2n and 2n+1, each with
 * its picture, getClmc text and a getSj price followed by "万起". getItemCount rounds the item count
 * up to whole rows, and onBindViewHolder hides the second cell when the last row has only one
 * item. The LayoutParams passed to the constructor are applied to both picture views of every row
 * when its holder is built. Tapping either cell opens HomeCarNewGoodDetailActivity with that
 * item's id, getClmc as "shareDesc" and its picture address as "shareImg".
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
import com.briterel.ncheche.activity.homecarnew.HomeCarNewGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.CarNewAgencyBean;

import java.util.List;

public class HomeCarNewAgencyRecyclerAdapter extends RecyclerView.Adapter<HomeCarNewAgencyRecyclerAdapter.ViewHolder> {

    private List<CarNewAgencyBean.DataBean.XclistBean> list;
    private Context context;
    private LinearLayout.LayoutParams params;

    public HomeCarNewAgencyRecyclerAdapter(Context context, List<CarNewAgencyBean.DataBean.XclistBean> list, LinearLayout.LayoutParams params) {
        this.context = context;
        this.list = list;
        this.params = params;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.listview_home_car_new_agency_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Row position 2 holds items 4 and 5; item 2*position exists for every counted row, since
        // getItemCount never counts a row past the last item.
        CarNewAgencyBean.DataBean.XclistBean product1 = list.get(position * 2);
        GlideImageLoader.getInstance().displayImage(context, product1.getClzpzq() == null ? "" : product1.getClzpzq().getPicydz(), holder.iv_product, true, 0, 0);
        holder.tv_desc.setText(product1.getClmc());
        holder.tv_price.setText(product1.getSj() + "万起");
        // Made visible first because a recycled holder may have had its second cell hidden by an
        // earlier bind to a short last row.
        holder.ll_2.setVisibility(View.VISIBLE);
        // With 5 items, row 2 checks 5 < 5, which fails, so the second cell is hidden; rows 0 and
        // 1 fill both cells.
        if (position * 2 + 1 < list.size()) {
            final CarNewAgencyBean.DataBean.XclistBean product2 = list.get(position * 2 + 1);
            GlideImageLoader.getInstance().displayImage(context, product2.getClzpzq() == null ? "" : product2.getClzpzq().getPicydz(), holder.iv_product2, true, 0, 0);
            holder.tv_desc2.setText(product2.getClmc());
            holder.tv_price2.setText(product2.getSj() + "万起");
        } else {
            holder.ll_2.setVisibility(View.GONE);
        }
        // The listener looks the item up in the list again when tapped, using the bound position,
        // instead of reusing product1.
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeCarNewGoodDetailActivity.class);
                intent.putExtra("id", list.get(position * 2).getId());
                intent.putExtra("shareDesc", list.get(position * 2).getClmc());
                intent.putExtra("shareImg", list.get(position * 2).getClzpzq() == null ? "" : list.get(position * 2).getClzpzq().getPicydz());
                context.startActivity(intent);
            }
        });
        // This listener is set even when the cell is GONE; a GONE view is not shown and so cannot
        // be tapped.
        holder.ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeCarNewGoodDetailActivity.class);
                intent.putExtra("shareDesc", list.get(position * 2 + 1).getClmc());
                intent.putExtra("shareImg", list.get(position * 2 + 1).getClzpzq() == null ? "" : list.get(position * 2 + 1).getClzpzq().getPicydz());
                intent.putExtra("id", list.get(position * 2 + 1).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This is the ceiling of size/2: 4 items give 2 rows, 5 give 3, and a null or empty list
        // gives 0.
        return (list == null || list.size() == 0) ? 0 : (list.size() % 2 == 0 ? list.size() / 2 : (list.size() / 2 + 1));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_1;
        private ImageView iv_product;
        private MTextView tv_desc;
        private TextView tv_price;

        private LinearLayout ll_2;
        private ImageView iv_product2;
        private MTextView tv_desc2;
        private TextView tv_price2;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_1 = (LinearLayout) itemView.findViewById(R.id.product_cell_layout1);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_desc = (MTextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_2 = (LinearLayout) itemView.findViewById(R.id.product_cell_layout2);
            iv_product2 = (ImageView) itemView.findViewById(R.id.iv_product2);
            tv_desc2 = (MTextView) itemView.findViewById(R.id.tv_desc2);
            tv_price2 = (TextView) itemView.findViewById(R.id.tv_price2);

            // The inner class reads the outer params field, which the constructor set before any
            // holder is created.
            iv_product.setLayoutParams(params);
            iv_product2.setLayoutParams(params);
        }
    }

    private ActionInterface actionInterface;

    public interface ActionInterface {
        void doChoseProduct(int position);
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }
}
