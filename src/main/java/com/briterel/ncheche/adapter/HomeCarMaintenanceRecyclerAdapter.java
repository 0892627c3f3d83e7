/*
 * Binds RecordsBean records into RecyclerView rows, one row per record, showing a tag cloud from
 * getSpbqArr, the first shop picture, getDpmc, distance, score, order count and getDpdz. Each bind
 * builds a fresh TagAdapter over that record's tags and hands it to the row's TagFlowLayout,
 * replacing whatever a recycled holder showed before. A row tap reads the record from the list
 * again by its bound position and opens HomeCarMaintenanceShopDetailActivity with its id as the
 * "dpId" extra.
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

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.HomeCarMaintenanceBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCarMaintenanceRecyclerAdapter extends RecyclerView.Adapter<HomeCarMaintenanceRecyclerAdapter.ViewHolder> {

    private List<HomeCarMaintenanceBean.DataBean.RecordsBean> list;
    private Context context;

    public HomeCarMaintenanceRecyclerAdapter(Context context, List<HomeCarMaintenanceBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_home_car_maintenance_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int postion) {
        // Without this reset, a recycled holder would keep the top view shown after leaving
        // position 0.
        holder.viewTop.setVisibility(View.GONE);
        if (postion == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        HomeCarMaintenanceBean.DataBean.RecordsBean bean = list.get(postion);
        // A null tag array becomes an empty list, so the TagAdapter gets a non-null source and the
        // flow layout shows no tags.
        final List<String> flow = bean.getSpbqArr() == null ? new ArrayList<String>() : bean.getSpbqArr();

        TagAdapter<String> tagAdapter = new TagAdapter<String>(flow) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against the flow layout with attachToRoot false applies the tag
                // layout's layout_ attributes but leaves adding the view to TagFlowLayout.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_home_maintenance_cate_item, holder.flowlayout, false);
                tv.setText(s.toString());
                return tv;
            }
        };
        holder.flowlayout.setAdapter(tagAdapter);
        //店铺图
        if (bean.getPicsdpzpList() != null && bean.getPicsdpzpList().size() != 0) {
            GlideImageLoader.getInstance().displayImage(context, bean.getPicsdpzpList().get(0).getPicydz(), holder.ivGood, true, 0, 0);
        } else {
            GlideImageLoader.getInstance().displayImage(context, "", holder.ivGood, true, 0, 0);
        }
        holder.tvName.setText(bean.getDpmc());
        //距离
        if (SomeUtil.isStrNull(bean.getJlkm())) {
            // INVISIBLE keeps the distance's space, so rows line up whether or not a distance is
            // present.
            holder.tvDistance.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
        }
        holder.tvDistance.setText(bean.getJlkm());
        //评分星级
        if (SomeUtil.isStrNull(bean.getPf())) {
            holder.rbScore.setRating(Float.valueOf("0"));
            holder.tvScore.setText("0");
        } else {
            // getPf must parse as a float or Float.valueOf throws NumberFormatException; an empty
            // value shows 0 stars and the text "0".
            holder.rbScore.setRating(Float.valueOf(bean.getPf()));
            holder.tvScore.setText(bean.getPf());
        }
        //订单数
        holder.tvOrderNum.setText("订单数 " + (SomeUtil.isStrNull(bean.getDds()) ? "0" : bean.getDds()));
        holder.tvLocation.setText(bean.getDpdz());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, HomeCarMaintenanceShopDetailActivity.class);
                // Reads the list at tap time by the bound position instead of using the bean bound
                // here, so the id comes from whatever record holds that index when the row is
                // tapped.
                it.putExtra("dpId", list.get(postion).getId());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (list == null || list.size() == 0) ? 0 : list.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = itemView.findViewById(R.id.view_top);
            flowlayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        }
    }

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(int position);
    }
}
