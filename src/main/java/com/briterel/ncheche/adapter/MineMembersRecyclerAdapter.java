/*
 * Shows income-member rows with an avatar, a name and a creation time taken from
 * MineInComeBean.DataBean entries. Each bind reads the entry at the given position from the
 * caller's list, and rows have no click handling.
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
import com.briterel.ncheche.vo.MineInComeBean;

import java.util.List;

public class MineMembersRecyclerAdapter extends RecyclerView.Adapter<MineMembersRecyclerAdapter.ViewHolder> {

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(int position);
    }

    private Context context;
    private List<MineInComeBean.DataBean> list;

    public MineMembersRecyclerAdapter(Context context, List<MineInComeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineMembersRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_income_member_item, null);
        return new MineMembersRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineMembersRecyclerAdapter.ViewHolder holder, final int position) {

        // A null getTxObj passes an empty image address; otherwise its getPicydz. The last two
        // arguments here are 1 and 1, where the collect adapters pass 0 and 0.
        GlideImageLoader.getInstance().displayImage(context,
                list.get(position).getTxObj() == null ? "" : list.get(position).getTxObj().getPicydz(),
                holder.ivHead, true, 1, 1);

        // Name and time go in as returned by getNc and getCreatetime, with no formatting or empty
        // check.
        holder.tvName.setText(list.get(position).getNc());

        holder.tvTime.setText(list.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        // Null or empty list gives 0 rows, so list.get is never called on a null list.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    /**
     * Caches the name, time and avatar views of one inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;//名称
        private TextView tvTime;//时间
        private ImageView ivHead;//头像

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

}
