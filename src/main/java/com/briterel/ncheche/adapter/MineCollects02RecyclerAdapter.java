/*
 * Shows a second kind of collected shop record in a RecyclerView whose rows swipe open to a delete
 * button. Each bind shows a top spacer only above the first row. It loads the first shop picture,
 * then shows the name, an opening-time range, the distance and the score. The row tap opens
 * DetectionBrowserDetailActivity with the shop's id and name. The delete button closes the swipe
 * menu and hands the position to the DoActionInterface registered through setDoActionInterface,
 * which is left to do the actual removal.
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
import com.briterel.ncheche.activity.detection.DetectionBrowserDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects02RecyclerAdapter extends RecyclerView.Adapter<MineCollects02RecyclerAdapter.ViewHolder> {
    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    /**
     * This stays null until setDoActionInterface is called, and the delete handler calls it
     * directly.
     */
    private DoActionInterface doActionInterface;

    public MineCollects02RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_1_item_delete, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Recycled holders may have shown the spacer, so it is hidden first and then shown again
        // only for position 0.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);
        // Only the first entry of getDptp is shown. A null or empty list still calls the loader,
        // with an empty URL, so a recycled row gets a fresh load call instead of none.
        if (bean.getDptp()==null||bean.getDptp().size()==0){
            GlideImageLoader.getInstance().displayImage(context,"",holder.ivGood, true, 0, 0);
        }else {
            GlideImageLoader.getInstance().displayImage(context, bean.getDptp().get(0).getPicydz(), holder.ivGood, true, 0, 0);
        }
        holder.tvName.setText(bean.getDpmc());
        // The start and end times are joined by a dash, and each side is blank when it is empty.
        // For example, a start of "08:00" with no end gives "08:00-", and with both missing the
        // text is just "-".
        holder.tvTime.setText((SomeUtil.isStrNull(bean.getYykssj()) ? "" : bean.getYykssj()) + "-" + (SomeUtil.isStrNull(bean.getYyjssj()) ? "" : bean.getYyjssj()));

        // INVISIBLE keeps the distance's space, so the row layout stays the same whether or not a
        // distance is present.
        if (SomeUtil.isStrNull(bean.getJlkm())) {
            holder.tvDistance.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
        }
        holder.tvDistance.setText(bean.getJlkm());
        if (SomeUtil.isStrNull(bean.getPf())) {
            holder.rbScore.setRating(0);
            holder.tvScore.setText("0");
        } else {
            // The score string is parsed with Float.valueOf, so "3.5" rates the bar 3.5. A
            // non-numeric score throws NumberFormatException during the bind.
            holder.rbScore.setRating(Float.valueOf(bean.getPf()));
            holder.tvScore.setText(bean.getPf());
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras use the keys dpid and dpname, the same keys the first collect list
                // sends, but they go to a different activity.
                Intent it = new Intent(context, DetectionBrowserDetailActivity.class);
                it.putExtra("dpid", bean.getId());
                it.putExtra("dpname", bean.getDpmc());
                context.startActivity(it);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the host is called, so the row is already shut when
                // the host changes the list.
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
        private ImageView ivGood;
        /**
         * The cast must match the view type declared in the layout, or the lookup fails with a
         * ClassCastException.
         */
        private MTextView tvName;
        private RatingBar rbScore;
        private TextView tvScore;
        private TextView tvOrderNum;
        private TextView tvTime;
        private TextView tvDistance;
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }


    /**
     * The single callback carries the position the delete button was bound with.
     */
    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
