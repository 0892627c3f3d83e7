/*
 * Shows one kind of collected shop record in a RecyclerView whose rows swipe open to a delete
 * button. onBindViewHolder shows a top spacer only above the first row. It then loads the shop's
 * head image and fills in the name, order count, distance and score. The row tap opens
 * HomeCarAgencyShopActivity, and the delete button closes the swipe menu and calls the host's
 * DoActionInterface. The host must register that interface through setDoActionInterface; the
 * adapter itself never removes records.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects01RecyclerAdapter extends RecyclerView.Adapter<MineCollects01RecyclerAdapter.ViewHolder> {
    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    /**
     * This stays null until setDoActionInterface is called, and the delete handler calls it
     * directly.
     */
    private DoActionInterface doActionInterface;

    public MineCollects01RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_0_item_delete, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are recycled, so the spacer is hidden first and then shown again only at position
        // 0. Without this reset, a holder first bound at position 0 would keep its spacer when
        // reused further down the list.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);
        // A null getSjtx sends an empty URL to the loader instead of dereferencing null, so the
        // image view still gets a load call.
        GlideImageLoader.getInstance().displayImage(context, bean.getSjtx() == null ? "" : bean.getSjtx().getPicydz(), holder.ivHead, true, 1, 1);
        holder.tvName.setText(bean.getDpmc());
        // An empty dds leaves only the label, with nothing after it.
        holder.tvOrderNum.setText("订单数" + (SomeUtil.isStrNull(bean.getDds()) ? "" : bean.getDds()));
        if (SomeUtil.isStrNull(bean.getJlkm())) {
            // INVISIBLE keeps the distance view's space in the layout, so the other views in the
            // row do not shift when the distance is missing.
            holder.tvDistance.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
        }
        // The text is set whether or not the view is hidden, so the view never keeps text from the
        // row it was recycled from.
        holder.tvDistance.setText(bean.getJlkm());
        if (SomeUtil.isStrNull(bean.getPf())) {
            // With no score, both the bar and the number show zero.
            holder.rbScore.setRating(0);
            holder.tvScore.setText("0");
        } else {
            // The score string is parsed as a float, so "4.5" gives the bar a rating of 4.5. A
            // non-numeric string makes Float.valueOf throw NumberFormatException.
            holder.rbScore.setRating(Float.valueOf(bean.getPf()));
            holder.tvScore.setText(bean.getPf());
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, HomeCarAgencyShopActivity.class);
                it.putExtra("dpid", bean.getId());
                it.putExtra("dpname", bean.getDpmc());
                context.startActivity(it);
            }
        });
        // The position is the one captured at bind time. The listener is replaced on each bind, so
        // a recycled holder reports its current row.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private View viewTop;
        private ImageView ivHead;
        private TextView tvName;
        private RatingBar rbScore;
        private TextView tvScore;
        private TextView tvOrderNum;
        private TextView tvDistance;
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }


    /**
     * Only deletes are reported back to the host. Row taps are handled inside the adapter.
     */
    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
