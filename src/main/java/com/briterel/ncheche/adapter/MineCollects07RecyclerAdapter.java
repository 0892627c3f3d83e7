/*
 * Lists collected news articles as swipeable rows with a cover image, title and a read, comment
 * and time line. A row tap opens HomeNewsDetailActivity with the article id, a fixed title and a
 * detail page address built from URLAPI.html_detail_news plus the id; the delete button in the
 * swipe menu closes the menu and passes the row position to the registered DoActionInterface. The
 * list belongs to the caller and is read on every bind.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homenews.HomeNewsDetailActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects07RecyclerAdapter extends RecyclerView.Adapter<MineCollects07RecyclerAdapter.ViewHolder> {

    /**
     * The delete handler calls this without checking it, so the host sets it before rows can be
     * swiped open.
     */
    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    public MineCollects07RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineCollects07RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_6_item_delete, null);
        return new MineCollects07RecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCollects07RecyclerAdapter.ViewHolder holder, final int position) {

        // Hidden first because holders are reused; only the first row shows the top spacer.
        holder.viewTop.setVisibility(View.GONE);

        if (position == 0) holder.viewTop.setVisibility(View.VISIBLE);

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);

        // A null getXwtp means an empty image address; otherwise its getPicydz is loaded.
        GlideImageLoader.getInstance().displayImage(context, bean.getXwtp() == null ? "" : bean.getXwtp().getPicydz(), holder.ivGood, true, 0, 0);

        holder.tvName.setText(bean.getBt());

        // E.g. 120 reads, 5 comments and formatted time T give "120阅读·5评论·T".
        holder.tvDesc.setText(bean.getYds() + "阅读·" + bean.getPls() + "评论·" + bean.getCreatetimeFormat());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeNewsDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", "新闻详情");
                // The id is appended with no separator, so the constant must already end where the
                // id belongs; id 42 yields html_detail_news followed directly by 42.
                intent.putExtra("url", URLAPI.html_detail_news + bean.getId());
                context.startActivity(intent);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // Menu first, then the callback with the position captured when this row was
                // bound.
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null or empty list means no rows.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    /**
     * Caches the child views of one inflated row for later binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private View viewTop;

        private ImageView ivGood;//文章首图
        private MTextView tvName;//标题
        private TextView tvDesc;//描述
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            viewTop = itemView.findViewById(R.id.view_top);

            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);

        }
    }

}
