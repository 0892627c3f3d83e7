/*
 * Lays out insurance categories two per RecyclerView row: row n shows list items 2n and 2n+1. The
 * right cell is hidden when there is no second item. Each cell shows a cover image and a rebate
 * percentage, with a background colour chosen from three bands of that value. Tapping a cell opens
 * InsuranceGoodAgentsActivity with the item's getSpflmc as the title and getSpfl as the type.
 * getItemCount and onBindViewHolder must keep the same pairing rule, or rows will read past the
 * end of the list or skip items.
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
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InsuranceBean;

import java.util.List;

/**
 * 保险分类
 */
public class GoodsInsuranceRecyclerAdapter extends RecyclerView.Adapter<GoodsInsuranceRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<InsuranceBean.DataBean> list;
    /**
     * A single LayoutParams object supplied by the caller. Every ViewHolder applies it to both
     * images, which fixes the image size.
     */
    private LinearLayout.LayoutParams params;

    public GoodsInsuranceRecyclerAdapter(Context context, List<InsuranceBean.DataBean> list, LinearLayout.LayoutParams params) {
        this.context = context;
        this.list = list;
        this.params = params;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_goods_item_insurance, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        //第一列
        InsuranceBean.DataBean bean1 = list.get(position * 2);//获取第一条

        // A missing cover object becomes an empty URL instead of a null dereference.
        GlideImageLoader.getInstance().displayImage(context,
                bean1.getFm() == null ? "" : bean1.getFm().getPicydz(), holder.iv_product, true, 0, 0);

        // A blank rebate shows dashes, using the same colour as the highest band.
        if (SomeUtil.isStrNull(bean1.getFd())) {
            holder.tv_desc.setText("最高返点--%");
            holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
        } else {
            holder.tv_desc.setText("最高返点" + bean1.getFd() + "%");
            // Bands: 20 or more uses insurance_1_bg, 15 or less uses insurance_2_bg, and anything
            // between uses insurance_3_bg. For example, 18 falls in the middle band. fd must parse
            // as a double.
            double fd = Double.valueOf(bean1.getFd());
            if (fd >= 20) {
                holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
            } else if (fd <= 15) {
                holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_2_bg));

            } else {
                holder.tv_desc.setBackgroundColor(context.getResources().getColor(R.color.insurance_3_bg));

            }
        }


        // The right cell is shown first because a recycled row may have had it hidden.
        holder.ll_2.setVisibility(View.VISIBLE);
        // With 5 items, row 2 reads index 4. Index 5 is out of range, so the right cell is hidden.
        if ((position * 2 + 1) < list.size()) {//第二列
            InsuranceBean.DataBean bean2 = list.get(position * 2 + 1);//获取第二条
            GlideImageLoader.getInstance().displayImage(context,
                    bean2.getFm() == null ? "" : bean2.getFm().getPicydz(), holder.iv_product2, true, 0, 0);

            if (SomeUtil.isStrNull(bean2.getFd())) {
                holder.tv_desc2.setText("最高返点--%");
                holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
            } else {
                holder.tv_desc2.setText("最高返点" + bean2.getFd() + "%");
                // The second cell uses the same bands as the first: 20 and above, 15 and below,
                // and the range between.
                double fd2 = Double.valueOf(bean2.getFd());
                if (fd2 >= 20) {
                    holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_1_bg));
                } else if (fd2 <= 15) {
                    holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_2_bg));

                } else {
                    holder.tv_desc2.setBackgroundColor(context.getResources().getColor(R.color.insurance_3_bg));

                }
            }

        } else {
            holder.ll_2.setVisibility(View.GONE);
        }

        //事件
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            // The item index is computed from the captured position when the cell is tapped, so it
            // matches the bound row.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsuranceGoodAgentsActivity.class);
                intent.putExtra("title", list.get(position * 2).getSpflmc());//标题
                intent.putExtra("spfl", list.get(position * 2).getSpfl());//类型
                context.startActivity(intent);
            }
        });
        holder.ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsuranceGoodAgentsActivity.class);
                intent.putExtra("title", list.get(position * 2 + 1).getSpflmc());//标题
                intent.putExtra("spfl", list.get(position * 2 + 1).getSpfl());//类型
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Rows are the item count halved and rounded up. For example, 5 items give 3 rows and 4
        // items give 2. A null or empty list gives 0.
        return list != null && list.size() != 0 ? (list.size() % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1) : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_1;
        private ImageView iv_product;//图片产品
        private TextView tv_desc;

        private LinearLayout ll_2;
        private ImageView iv_product2;//图片产品2
        private TextView tv_desc2;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_1 = itemView.findViewById(R.id.product_cell_layout1);
            iv_product = itemView.findViewById(R.id.iv_product);
            tv_desc = itemView.findViewById(R.id.tv_desc);

            ll_2 = itemView.findViewById(R.id.product_cell_layout2);
            iv_product2 = itemView.findViewById(R.id.iv_product2);
            tv_desc2 = itemView.findViewById(R.id.tv_desc2);


            // params belongs to the outer adapter, so all holders share the same LayoutParams
            // instance.
            iv_product.setLayoutParams(params);//设置图片容器的大小
            iv_product2.setLayoutParams(params);//设置图片容器的大小

        }
    }

    private ActionInterface actionInterface;

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    public interface ActionInterface {
        void doChoseProduct(int position);
    }
}
