/*
 * Shows a list of news entries in a RecyclerView, giving the entry at position 0 a large header
 * layout (image and title) and each later entry a compact row (image, title and a
 * read/comment/time line). Both layouts sit in one inflated item, and onBindViewHolder picks one
 * by hiding the other. Tapping either layout opens HomeNewsDetailActivity with the entry's id, a
 * fixed title and a detail URL built from URLAPI.html_detail_news plus that id. The header's size
 * comes from the layout params passed to the constructor, which each ViewHolder applies.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homenews.HomeNewsDetailActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.HomeBean;

import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<HomeBean.DataBean.XwxxlistBean> list;
    /**
     * One params instance, owned by the caller, is set on the header layout of every holder, so
     * changing it later affects all of them.
     */
    private LinearLayout.LayoutParams paramsnew;

    private DoActionInterface doActionInterface;

    public HomeRecyclerAdapter(Context context, List<HomeBean.DataBean.XwxxlistBean> list, LinearLayout.LayoutParams paramsnew) {
        this.context = context;
        this.list = list;
        this.paramsnew = paramsnew;
    }

    @Override
    public HomeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so its root gets no layout params from the
        // RecyclerView at this point.
        View view = View.inflate(context, R.layout.recyclerview_home_item, null);
        return new HomeRecyclerAdapter.ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null list is treated like an empty one, so the adapter can be built before any data
        // arrives.
        return list == null||list.size()==0?0:list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeBean.DataBean.XwxxlistBean bean = list.get(position);
        // Holders are recycled, so both branches below set the visibility of both layouts; a
        // holder first used for the header could otherwise keep it when reused further down.
        holder.rlItem0.setVisibility(View.GONE);
        if (position==0){
            holder.rlItem0.setVisibility(View.VISIBLE);
            holder.llItem1.setVisibility(View.GONE);
            // A missing picture object becomes an empty string, so the loader still gets a value
            // and the image view is updated rather than keeping an old picture.
            GlideImageLoader.getInstance().displayImage(context,bean.getTpObj()==null?"":bean.getTpObj().getPicydz(),holder.ivProduct0,true,0,0);
            holder.tvDesc0.setText(bean.getBt());
        }else {
            holder.llItem1.setVisibility(View.VISIBLE);
            holder.rlItem0.setVisibility(View.GONE);

            GlideImageLoader.getInstance().displayImage(context,bean.getTpObj()==null?"":bean.getTpObj().getPicydz(),holder.ivProduct,true,0,0);
            holder.tvDesc.setText(bean.getBt());
            // Joins the read count, comment count and display time, e.g. 12 reads and 3 comments
            // give "12阅读·3评论·" followed by the time.
            holder.tvDescStr.setText(bean.getYds()+"阅读·"+bean.getPls()+"评论·"+bean.getShowtime());
        }

        holder.rlItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeNewsDetailActivity.class);
                // The list is read again at tap time using the position captured at bind time, so
                // the entry opened is whatever is at that index when the tap happens.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", "新闻详情");
                intent.putExtra("url", URLAPI.html_detail_news + list.get(position).getId());
                context.startActivity(intent);            }
        });
        holder.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeNewsDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", "新闻详情");
                intent.putExtra("url", URLAPI.html_detail_news + list.get(position).getId());
                context.startActivity(intent);            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivProduct0;
        private TextView tvDesc0;
        private RelativeLayout rlItem0;
        private ImageView ivProduct;
        private TextView tvDesc;
        private TextView tvDescStr;
        private LinearLayout llItem1;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivProduct0 = (ImageView) itemView.findViewById(R.id.iv_product_0);
            tvDesc0 = (TextView) itemView.findViewById(R.id.tv_desc_0);
            rlItem0 = (RelativeLayout) itemView.findViewById(R.id.rl_item_0);
            // Only the header container is resized; the compact row keeps the size set in the
            // layout file.
            rlItem0.setLayoutParams(paramsnew);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvDescStr = (TextView) itemView.findViewById(R.id.tv_desc_str);
            llItem1 = (LinearLayout) itemView.findViewById(R.id.ll_item_1);
        }
    }

    /**
     * 设置DoActionInterface
     */
    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * 操作接口
     */
    public interface DoActionInterface {
        void doChoseAction(int position);

        void doRefreshAction();
    }
}
