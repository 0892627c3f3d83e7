/*
 * Shows a news list in a RecyclerView where the first record uses a large header layout with
 * picture and title. Every later record uses a compact row that adds reads, comments and show
 * time. Both layouts live in one item view and are switched by visibility on each bind. Any tap
 * opens HomeNewsDetailActivity with the record id, a fixed title and a URL built by appending the
 * id to URLAPI.html_detail_news. The caller's layout params size the header container in every
 * holder.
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
import com.briterel.ncheche.vo.NewsListBean;

import java.util.List;

/**
 * 新闻列表 adapter
 */
public class HomeNewsListRecyclerAdapter extends RecyclerView.Adapter<HomeNewsListRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<NewsListBean.DataBean.RecordsBean> list;
    private DoActionInterface doActionInterface;
    /**
     * Supplied by the caller and applied to each holder's header container, so the same params
     * object is shared by all holders.
     */
    private LinearLayout.LayoutParams paramsnew;

    public HomeNewsListRecyclerAdapter(Context context, List<NewsListBean.DataBean.RecordsBean>
            list, LinearLayout.LayoutParams paramsnew) {
        this.context = context;
        this.list = list;
        this.paramsnew = paramsnew;
    }

    @Override
    public HomeNewsListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Every position inflates the same layout, which holds both the header and the compact
        // variant.
        View view = View.inflate(context, R.layout.recyclerview_home_item, null);
        return new HomeNewsListRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeNewsListRecyclerAdapter.ViewHolder holder, final int
            position) {

        final NewsListBean.DataBean.RecordsBean bean = list.get(position);

        // Each bind sets both containers explicitly, because a holder recycled from position 0
        // would otherwise keep the header showing.
        holder.rlItem0.setVisibility(View.GONE);
        if (position == 0) {
            holder.rlItem0.setVisibility(View.VISIBLE);
            holder.llItem1.setVisibility(View.GONE);

            // With no tpObj an empty string is passed instead of a picture address.
            GlideImageLoader.getInstance().displayImage(context, bean.getTpObj() == null ? "" :
                    bean.getTpObj().getPicydz(), holder.ivProduct0, true, 0, 0);
            holder.tvDesc0.setText(bean.getBt());

        } else {
            holder.llItem1.setVisibility(View.VISIBLE);
            holder.rlItem0.setVisibility(View.GONE);

            GlideImageLoader.getInstance().displayImage(context, bean.getTpObj() == null ? "" :
                    bean.getTpObj().getPicydz(), holder.ivProduct, true, 0, 0);
            holder.tvDesc.setText(bean.getBt());
            // Builds the stats line, e.g. yds 120, pls 5 and showtime T give "120阅读·5评论·T".
            holder.tvDescStr.setText(bean.getYds() + "阅读·" + bean.getPls() + "评论·" + bean
                    .getShowtime());
        }


        holder.rlItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeNewsDetailActivity.class);
                // Reads list.get(position) at click time instead of the bound bean, so it uses
                // whichever record sits at that index when tapped.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", "新闻详情");
                // The detail URL is the fixed prefix with the id appended, e.g. id 42 gives
                // html_detail_news followed by "42".
                intent.putExtra("url", URLAPI.html_detail_news + list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // Same navigation as the header click, for the compact rows.
        holder.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeNewsDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", "新闻详情");
                intent.putExtra("url", URLAPI.html_detail_news + list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before any news is loaded.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private RelativeLayout rlItem0;
        private ImageView ivProduct0;
        private TextView tvDesc0;

        private LinearLayout llItem1;
        private ImageView ivProduct;
        private TextView tvDesc;
        private TextView tvDescStr;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            ivProduct0 = (ImageView) itemView.findViewById(R.id.iv_product_0);
            tvDesc0 = (TextView) itemView.findViewById(R.id.tv_desc_0);

            rlItem0 = (RelativeLayout) itemView.findViewById(R.id.rl_item_0);
            // Applied once when the holder is built, so recycling never restores the header's own
            // layout size.
            rlItem0.setLayoutParams(paramsnew);

            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvDescStr = (TextView) itemView.findViewById(R.id.tv_desc_str);
            llItem1 = (LinearLayout) itemView.findViewById(R.id.ll_item_1);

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

    public interface DoActionInterface {
        void doChoseAction(int position);

        void doRefreshAction();
    }

}
