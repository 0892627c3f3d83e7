/*
 * Lays out insurance product categories two per row, so row n shows list items 2n and 2n+1, and
 * the row count is the list size divided by two, rounded up. Each cell shows a cover image and a
 * "最高返点" label whose background colour is picked from the rebate percentage. When the list has an
 * odd length, the last row hides its second cell. Tapping a cell opens InsuranceGoodAgentsActivity
 * with that category's name as the title and its code as the spfl extra. Both images take the
 * layout params passed to the constructor.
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
import com.briterel.ncheche.activity.insurance.InsuranceGoodAgentsActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.InsuranceMoreBean;

import java.util.List;

public class InsuranceGoodsListRecyclerAdapter extends RecyclerView.Adapter<InsuranceGoodsListRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<InsuranceMoreBean.DataBean.RecordsBean> list;
    private LinearLayout.LayoutParams params;

    private ActionInterface actionInterface;


    public InsuranceGoodsListRecyclerAdapter(Context context, List<InsuranceMoreBean.DataBean.RecordsBean> list, LinearLayout.LayoutParams params) {
        this.context = context;
        this.list = list;
        this.params = params;
    }

    @Override
    public InsuranceGoodsListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_goods_item_insurance, null);
        return new InsuranceGoodsListRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InsuranceGoodsListRecyclerAdapter.ViewHolder holder, final int position) {
        // Each row shows two items: position * 2 and position * 2 + 1
        final InsuranceMoreBean.DataBean.RecordsBean bean1 = list.get(position * 2);
        // A missing cover object becomes an empty string so the recycled image view is still
        // reloaded.
        GlideImageLoader.getInstance().displayImage(context, bean1.getFm()==null?"":bean1.getFm().getPicydz(), holder.iv_product, true, 0, 0);
        holder.tv_desc.setText("最高返点"+bean1.getFd()+"%");
        double fd = Double.valueOf(bean1.getFd());
        // Three colour bands: 20 or more uses insurance_1_bg, 15 or less uses insurance_2_bg, and
        // anything in between uses insurance_3_bg; e.g. 18 matches neither bound and gets
        // insurance_3_bg.
        if (fd>=20){
            holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
        }else if (fd<=15){
            holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_2_bg));
        }else {
            holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_3_bg));
        }


        // Made visible first because a recycled holder may have hidden it while showing the odd
        // last row.
        holder.ll_2.setVisibility(View.VISIBLE);
        // With 5 items, row 2 shows index 4, and 2 * 2 + 1 = 5 is not below 5, so the second cell
        // is hidden.
        if (position * 2 + 1 < list.size()) {
            InsuranceMoreBean.DataBean.RecordsBean bean2 = list.get(position * 2 + 1);
            GlideImageLoader.getInstance().displayImage(context, bean2.getFm()==null?"":bean2.getFm().getPicydz(), holder.iv_product2, true, 0, 0);
            holder.tv_desc2.setText("最高返点"+bean2.getFd()+"%");
            double fd2 = Double.valueOf(bean2.getFd());
            if (fd2>=20){
                holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
            }else if (fd2<=15){
                holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_2_bg));
            }else {
                holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_3_bg));
            }

        } else {
            holder.ll_2.setVisibility(View.GONE);
        }

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsuranceGoodAgentsActivity.class);
                // The index is recomputed from the captured position at tap time, so the extras
                // come from whatever the list holds at that index when the cell is tapped.
                intent.putExtra("title", list.get(position * 2 ).getSpflmc());
                intent.putExtra("spfl", list.get(position * 2 ).getSpfl());
                context.startActivity(intent);
            }
        });
        // This listener is also attached when the second cell is hidden; a view set to GONE cannot
        // be tapped, so it never fires for the missing item.
        holder.ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsuranceGoodAgentsActivity.class);
                intent.putExtra("title", list.get(position*2+1).getSpflmc());
                intent.putExtra("spfl", list.get(position*2+1).getSpfl());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Rounds up, e.g. 6 items give 3 rows and 7 items give 7 / 2 + 1 = 4 rows; a null or empty
        // list gives 0.
        return list == null || list.size() == 0 ? 0 : list.size() % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_1;
        private ImageView iv_product;
        private TextView tv_desc;
        private LinearLayout ll_2;
        private ImageView iv_product2;
        private TextView tv_desc2;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_1 = (LinearLayout) itemView.findViewById(R.id.product_cell_layout1);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_2 = (LinearLayout) itemView.findViewById(R.id.product_cell_layout2);
            iv_product2 = (ImageView) itemView.findViewById(R.id.iv_product2);
            tv_desc2 = (TextView) itemView.findViewById(R.id.tv_desc2);
            // Both image views share the same caller-owned params object, so both cells in a row
            // get the same size.
            iv_product.setLayoutParams(params);
            iv_product2.setLayoutParams(params);
        }
    }

    /**
     * 设置ActionInterface
     */
    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    /**
     * 操作接口
     */
    public interface ActionInterface {
        void doChoseProduct(int position);
    }
}
