/*
 * Shows a third kind of collected shop record in a RecyclerView whose rows swipe open to a delete
 * button. Each bind builds a fresh TagAdapter from the record's getSpbqArr strings and sets it on
 * the row's TagFlowLayout, so every tag is inflated as its own TextView. It then loads the first
 * shop picture and fills in the name, distance, score, order count and address. The row tap opens
 * HomeCarMaintenanceShopDetailActivity with only the shop id, and the delete button closes the
 * swipe menu and calls the host's DoActionInterface, which must be registered through
 * setDoActionInterface first.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollects03RecyclerAdapter extends RecyclerView.Adapter<MineCollects03RecyclerAdapter.ViewHolder> {
    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    /**
     * This stays null until setDoActionInterface is called, and the delete handler calls it
     * directly.
     */
    private DoActionInterface doActionInterface;

    public MineCollects03RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_2_item_delete, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The spacer is reset on each bind because holders are reused, and it is shown only above
        // the first row.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);
        List<String> flows = bean.getSpbqArr();
        // A null tag list is replaced by an empty one, so the TagAdapter always gets a list and
        // the flow layout simply shows no tags.
        if (flows == null) {
            flows = new ArrayList<String>();
        }
        // A new adapter is created per bind, so a recycled row shows the tags of the record it is
        // bound to now. The inner position parameter hides the outer one inside getView.
        TagAdapter tagAdapter = new TagAdapter<String>(flows) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against the flow layout with attachToRoot false applies the tag
                // layout's parameters without attaching the view. The returned view is left for
                // the flow layout to add.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_home_maintenance_cate_item, holder.flowlayout, false);
                // A null entry in getSpbqArr makes this call throw a NullPointerException.
                tv.setText(s.toString());
                return tv;
            }
        };
        holder.flowlayout.setAdapter(tagAdapter);
        // With no pictures in getDptp, an empty URL is passed, so the image view still gets a load
        // call on every bind.
        if (bean.getDptp()==null||bean.getDptp().size()==0){
            GlideImageLoader.getInstance().displayImage(context,"",holder.ivGood, true, 0, 0);
        }else {
            GlideImageLoader.getInstance().displayImage(context, bean.getDptp().get(0).getPicydz(), holder.ivGood, true, 0, 0);
        }
        holder.tvName.setText(bean.getDpmc());
        // A missing distance hides the view but keeps its space, which keeps the name and score in
        // place.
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
            // Float.valueOf parses the score string, so "4" rates the bar 4.0, and a non-numeric
            // score throws NumberFormatException.
            holder.rbScore.setRating(Float.valueOf(bean.getPf()));
            holder.tvScore.setText(bean.getPf());
        }
        // A missing dds shows "0" after the label and a space, so the order count is never blank
        // in this list.
        holder.tvOrderNum.setText("订单数 " + (SomeUtil.isStrNull(bean.getDds()) ? "0" : bean.getDds()));
        holder.tvLocation.setText(bean.getDpdz());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, HomeCarMaintenanceShopDetailActivity.class);
                // The id is read again from list at the bind-time position rather than from the
                // captured bean. It is sent under the key dpId, with a capital I, unlike the dpid
                // key of the other collect lists.
                it.putExtra("dpId", list.get(position).getId());
                context.startActivity(it);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before delegating, so the row is shut whatever the host
                // does with the delete.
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
        private TagFlowLayout flowlayout;
        private ImageView ivGood;
        private MTextView tvName;
        private RatingBar rbScore;
        private TextView tvScore;
        private TextView tvOrderNum;
        private TextView tvDistance;
        private TextView tvLocation;
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            flowlayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }


    /**
     * Only deletes are reported to the host. Row taps start the detail activity inside the
     * adapter.
     */
    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
