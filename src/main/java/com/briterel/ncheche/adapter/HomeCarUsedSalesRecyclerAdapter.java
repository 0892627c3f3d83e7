/*
 * Shows the user's own used-car sale listings in a RecyclerView, one row per
 * CarUsedSaleBean.DataBean, with a picture, name, summary line, price and view count. Binding
 * reads the record at the given position and fills the row. Tapping the row opens
 * HomeCarUsedSelfGoodDetailActivity with the record's id. The edit and delete buttons report the
 * row position to a DoActionInterface, so setDoActionInterface must be called before any row can
 * be tapped.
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
import com.briterel.ncheche.activity.homecarused.HomeCarUsedSelfGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.CarUsedSaleBean;

import java.util.List;

public class HomeCarUsedSalesRecyclerAdapter extends RecyclerView.Adapter<HomeCarUsedSalesRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<CarUsedSaleBean.DataBean> list;
    /**
     * Null until setDoActionInterface runs; the edit and delete listeners call it without a null
     * check, so tapping either button before it is set throws a NullPointerException.
     */
    private DoActionInterface doActionInterface;

    public HomeCarUsedSalesRecyclerAdapter(Context context, List<CarUsedSaleBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeCarUsedSalesRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        // Inflated without a parent, so the view is not attached here; the RecyclerView attaches
        // it when the holder is laid out.
        View view = View.inflate(context, R.layout.recyclerview_home_car_used_sale_item,
                null);
        return new HomeCarUsedSalesRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCarUsedSalesRecyclerAdapter.ViewHolder holder, final int
            position) {
        // Final so the click listeners below can capture this record and keep it for the life of
        // the binding.
        final CarUsedSaleBean.DataBean bean = list.get(position);
        // With no clzpzq object an empty string is passed as the image address, so rows without a
        // picture still go through the loader and do not throw.
        GlideImageLoader.getInstance().displayImage(context, bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz(), holder.iv_good, true, 0, 0);
        holder.tv_name.setText(bean.getClmc());
        // Joins three fields with fixed unit text, e.g. scspsj 2015, xslc 3 and spdd A give
        // "2015年/3万公里/A"; a null field prints as "null".
        holder.tv_desc.setText(bean.getScspsj() + "年/" +
                bean.getXslc() + "万公里/" + bean.getSpdd());
        // Appends the 万 unit to qwsj, e.g. 8.5 becomes "8.5万".
        holder.tv_price.setText(bean.getQwsj() + "万");
        holder.tv_look_er.setText(bean.getLll() + "人浏览");

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeCarUsedSelfGoodDetailActivity
                        .class);
                // The detail screen receives only the record id under the "id" key.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });

        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, so the callback should
                // index the list as it was then; after the list changes, notify the adapter so
                // rows are rebound with current positions.
                doActionInterface.doChoseAction(position);
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doActionInterface.doDeleteAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter may be created before data arrives.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View viewTop;
        private LinearLayout llItem;
        private ImageView iv_good;
        private MTextView tv_name;//车型名称
        private TextView tv_desc;//车型描述
        private TextView tv_price;
        private TextView tv_look_er;

        private TextView tv_edit;
        private TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = itemView.findViewById(R.id.view_top);
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            tv_name = (MTextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_look_er = (TextView) itemView.findViewById(R.id.tv_look_er);

            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 设置操作回调
     *
     * @param doActionInterface
     */

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * Edit taps reach doChoseAction and delete taps reach doDeleteAction, each with the bound row
     * position.
     */
    public interface DoActionInterface {
        void doChoseAction(int position);

        void doDeleteAction(int position);
    }
}
