/*
 * Shows the replies under a comment, one row per reply with the replier's avatar, name, text and
 * time. onCreateViewHolder inflates the reply row layout, ViewHolder caches its four views, and
 * onBindViewHolder fills them from the record at the bound position.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.HomeNewsCommentChildBean;

import java.util.List;

/**
 * 评论回复
 */
public class VideoDetailCommentChildRecyclerAdapter extends RecyclerView.Adapter<VideoDetailCommentChildRecyclerAdapter.ViewHolder> {
    /**
     * Replies to display, kept by reference; a null list is reported as zero rows by getItemCount.
     */
    private List<HomeNewsCommentChildBean.DataBean.HfListBean> list;
    private Context context;
    private DoActionInterface doActionInterface;

    public VideoDetailCommentChildRecyclerAdapter(Context context, List<HomeNewsCommentChildBean.DataBean.HfListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_home_news_comment_child_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A reply without a tx avatar object passes an empty address to the image loader instead
        // of dereferencing null.
        HomeNewsCommentChildBean.DataBean.HfListBean bean = list.get(position);

        //用户头像
        GlideImageLoader.getInstance().displayImage(
                context,
                bean.getTx() == null ? "" : bean.getTx().getPicydz(),
                holder.ivHead,
                true, 1, 1
        );
        //用户名
        holder.tvNickname.setText(list.get(position).getPlrxm());
        //评论内容
        holder.tvContent.setText(bean.getPlnr());
        //评论时间
        holder.tvTime.setText(bean.getCreatetime());


    }

    @Override
    public int getItemCount() {
        // Guards against a null list so the adapter can be built before replies are loaded.
        return list == null || list.size() == 0 ? 0 : list.size();
    }


    /**
     * Looks up the four row views once, so rebinding a recycled row only sets text and the image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivHead;//头像
        private TextView tvNickname;//昵称
        private TextView tvContent;//评论内容
        private TextView tvTime;//评论时间

        public ViewHolder(View itemView) {
            super(itemView);

            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Takes a row position; a host registers it through setDoActionInterface.
     */
    public interface DoActionInterface {
        void doChoseAction(int position);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
