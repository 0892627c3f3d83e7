/*
 * Binds a list of RecordsBean records into RecyclerView rows, one row per record, each showing an
 * avatar, the getDpmc text, an order count, a distance and a star score. The constructor keeps a
 * reference to the caller's list instead of copying it, and getItemCount and onBindViewHolder both
 * read that list by index. Tapping a row opens HomeCarAgencyShopActivity with the record's id as
 * the "dpid" extra and getDpmc as the "dpname" extra.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeCarAgencyBean;

import java.util.List;

public class HomeCarAgencyRecyclerAdapter extends RecyclerView.Adapter<HomeCarAgencyRecyclerAdapter.ViewHolder> {

    private List<HomeCarAgencyBean.DataBean.RecordsBean> list;
    private Context context;

    public HomeCarAgencyRecyclerAdapter(Context context, List<HomeCarAgencyBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the layout_
        // attributes on the XML root.
        View view = View.inflate(context, R.layout.recyclerview_home_car_agency_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset to GONE before the position check because holders are recycled; a holder first
        // bound at position 0 would otherwise keep the top view visible at later positions.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        HomeCarAgencyBean.DataBean.RecordsBean bean = list.get(position);
        //头像
        GlideImageLoader.getInstance().displayImage(context, bean.getTxObj() == null ? "" : bean.getTxObj().getPicydz(), holder.iv_head, true, 1, 1);
        holder.tv_name.setText(bean.getDpmc());
        // Shows 0 whenever SomeUtil.isStrNull reports getDds as empty, so the label keeps the same
        // prefix in both cases.
        holder.tv_order_num.setText(SomeUtil.isStrNull(bean.getDds()) ? "订单数 0" : ("订单数 " + bean.getDds()));
        //距离
        if (SomeUtil.isStrNull(bean.getJlkm())) {
            // INVISIBLE rather than GONE keeps the distance's space in the row, so the layout does
            // not shift between records with and without a distance.
            holder.tv_distance.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_distance.setVisibility(View.VISIBLE);
        }
        holder.tv_distance.setText(bean.getJlkm());
        //评分星级
        if (SomeUtil.isStrNull(bean.getPf())) {
            holder.rb_score.setRating(Float.valueOf("0"));
            holder.tv_score.setText("0");
        } else {
            // getPf must parse as a float or Float.valueOf throws NumberFormatException; for "4.5"
            // the bar shows 4.5 stars while the text shows the raw string.
            holder.rb_score.setRating(Float.valueOf(bean.getPf()));
            holder.tv_score.setText(bean.getPf());
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, HomeCarAgencyShopActivity.class);
                it.putExtra("dpid", bean.getId());
                it.putExtra("dpname", bean.getDpmc());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so an adapter built before any data arrives still reports a valid
        // count.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private View viewTop;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_order_num;
        private TextView tv_distance;
        private TextView tv_score;
        private RatingBar rb_score;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = itemView.findViewById(R.id.view_top);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            rb_score = (RatingBar) itemView.findViewById(R.id.rb_score);
        }
    }

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(int position);

        void doRefreshAction();
    }
}
