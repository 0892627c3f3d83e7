/*
 * Shows shop records as RecyclerView cards and opens a detail activity when a card is tapped.
 * onBindViewHolder fills each card from one RecordsBean: a cover image from the first picture
 * entry, the name, an opening-hours range, the distance, and a score shown both as stars and as
 * text. Blank fields are handled field by field. The hours use empty ends, the distance is hidden,
 * and the score shows as zero. The card's click listener starts DetectionBrowserDetailActivity
 * with the record's id and name.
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
import com.briterel.ncheche.activity.detection.DetectionBrowserDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.DetectionShopBean;

import java.util.List;

public class GoodsDetectionRecyclerAdapter extends RecyclerView.Adapter<GoodsDetectionRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<DetectionShopBean.DataBean.RecordsBean> list;

    public GoodsDetectionRecyclerAdapter(Context context, List<DetectionShopBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_1_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The top border is hidden first and shown again only for position 0. This keeps a
        // recycled first-row view from carrying the border to other rows.
        holder.viewTop.setVisibility(View.GONE);//头部顶部边框隐藏
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);//头部顶部边框显示
        }

        final DetectionShopBean.DataBean.RecordsBean bean = list.get(position);


        // Only the first picture in the list is used as the cover.
        if (bean.getPicsdpzpList() != null && bean.getPicsdpzpList().size() != 0) {
            //商品封面图
            GlideImageLoader.getInstance().displayImage(context,
                    bean.getPicsdpzpList().get(0).getPicydz(), holder.iv_good, true, 0, 0);
        }else {
            // The loader is still called with an empty URL, so every bind sets this image view,
            // not only records that have pictures.
            GlideImageLoader.getInstance().displayImage(context,"",holder.iv_good,true,0,0);
        }



        // The next statement joins start and end times with a dash even when either end is blank.
        // For example, a start of 09:00 with no end shows 09:00-.
        holder.tv_name.setText(bean.getDpmc());
        //营业时间
        holder.tv_time.setText((SomeUtil.isStrNull(bean.getYykssj()) ? "" : bean.getYykssj()) + "-" +
                (SomeUtil.isStrNull(bean.getYyjssj()) ? "" : bean.getYyjssj()));

        // When the distance is blank it becomes INVISIBLE rather than GONE, so it keeps its space
        // in the layout. The text is set either way.
        if (SomeUtil.isStrNull(bean.getJlkm())) {
            holder.tv_distance.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_distance.setVisibility(View.VISIBLE);
        }
        holder.tv_distance.setText(bean.getJlkm());//距离

        // A blank score shows zero stars and the text 0.
        if (SomeUtil.isStrNull(bean.getPf())) {
            holder.rb_score.setRating(0.0F);//评分
            holder.tv_score.setText("0");//评分文字
        } else {
            // One string drives both views and must parse as a float. For example, 4.5 sets the
            // rating to 4.5 and the text to 4.5.
            holder.rb_score.setRating(Float.valueOf(bean.getPf()));//评分
            holder.tv_score.setText(bean.getPf());//评分文字
        }

        //点击事件－－－点击进入监测站详情
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives dpid and dpname as its extras. The stored context
                // must be one that can start an activity.
                Intent it = new Intent(context, DetectionBrowserDetailActivity.class);
                it.putExtra("dpid", bean.getId());
                it.putExtra("dpname", bean.getDpmc());
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private View viewTop;//头部顶部边框

        private ImageView iv_good;//商品封面图
        private TextView tv_name;//名称
        private RatingBar rb_score;//星级评分
        private TextView tv_score;//分数
        private TextView tv_distance;//距离
        private TextView tv_time;//营业时间

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            viewTop = itemView.findViewById(R.id.view_top);

            iv_good = itemView.findViewById(R.id.iv_good);
            tv_name = itemView.findViewById(R.id.tv_name);
            rb_score = itemView.findViewById(R.id.rb_score);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * 接口回调
     */
    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        /**
         * 选择监测站事件
         */
        void doChoseAction(int position);

        /**
         * 刷新页面数据
         */
        void doRefreshAction();
    }
}
