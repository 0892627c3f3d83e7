/*
 * Binds category goods records to RecyclerView rows. Each row shows the shop's head image and
 * getDpmc name, the typeName label given at construction, a price, a purchase count and a score
 * shown both as stars and as text. Tapping a row opens HomeCarAgencyGoodDetailActivity with the
 * record's id, shop id and shop name as the "spId", "dpId" and "title" extras. The same typeName
 * label is written into every row.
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
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeCarAgencyCateBean;

import java.util.List;

public class HomeCarAgencyGoodsRecyclerAdapter extends RecyclerView.Adapter<HomeCarAgencyGoodsRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<HomeCarAgencyCateBean.DataBean.RecordsBean> list;
    /**
     * The constructor always overwrites this default with its argument, so onBindViewHolder never
     * sees the initial value. A null argument leaves the label text empty.
     */
    private String typeName = "车务代办";

    public HomeCarAgencyGoodsRecyclerAdapter(Context context, List<HomeCarAgencyCateBean.DataBean.RecordsBean> list, String typeName) {
        this.context = context;
        this.list = list;
        this.typeName = typeName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_home_car_agency_goods_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The view is hidden first and shown only at position 0, because a recycled holder would
        // otherwise keep the top view from whichever row it showed last.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0)
            holder.viewTop.setVisibility(View.VISIBLE);

        holder.tvNameGood.setText(typeName);

        final HomeCarAgencyCateBean.DataBean.RecordsBean bean = list.get(position);

        GlideImageLoader.getInstance().displayImage(context, bean.getTxObj() == null ? "" : bean.getTxObj().getPicydz(),
                holder.ivHead, true, 1, 1);

        holder.tvName.setText(bean.getDpmc());

        holder.tvPrice.setText(bean.getSpjg());
        // A value that SomeUtil.isStrNull treats as empty is shown as zero. Otherwise the raw
        // getDds text gets the suffix, so "8" becomes "8人购买".
        holder.tvOrderNum.setText(SomeUtil.isStrNull(bean.getDds()) ? "0人购买" : bean.getDds() + "人购买");
        // The star bar and the score text are set together in both branches, so neither keeps a
        // recycled value. For example, "4.5" gives 4.5 stars and the text "4.5", while a non-empty
        // value that is not numeric makes Float.valueOf throw NumberFormatException.
        if (SomeUtil.isStrNull(bean.getPf())) {
            holder.rbScore.setRating(0);
            holder.tvScore.setText("0");
        } else {
            holder.rbScore.setRating(Float.valueOf(bean.getPf()));
            holder.tvScore.setText(bean.getPf());
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built from the bean captured at bind time, not from the current
                // list. Edits to the list that are not followed by a rebind do not change which
                // goods a tap opens.
                Intent it = new Intent(context, HomeCarAgencyGoodDetailActivity.class);
                it.putExtra("spId", bean.getId());
                it.putExtra("dpId", bean.getDpid());
                it.putExtra("title", bean.getDpmc());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows, so binding never reads a null list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    //delegates to define
    public interface DoActionInterface {

        void doRefreshAction();

        /**
         * 选择item
         */

        void doChoseAction(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private View viewTop;
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvNameGood;
        private RatingBar rbScore;
        private TextView tvScore;
        private TextView tvOrderNum;
        private TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNameGood = (TextView) itemView.findViewById(R.id.tv_name_good);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
