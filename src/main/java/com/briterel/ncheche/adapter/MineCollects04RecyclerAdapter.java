/*
 * Binds collected shop records into swipeable rows for a RecyclerView, each showing a picture,
 * name, rebate count, rebate figure and distance. The host passes in the context and the record
 * list, and registers a DoActionInterface whose doDeleteAction receives the row position when the
 * delete button in the swipe menu is tapped. Tapping the row body opens
 * InsuranceBrowserDetailActivity for that record. The adapter only reads the list, so a host that
 * removes an item must also notify the adapter itself.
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
import com.briterel.ncheche.activity.insurance.InsuranceBrowserDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects04RecyclerAdapter extends RecyclerView.Adapter<MineCollects04RecyclerAdapter.ViewHolder> {

    /**
     * Listener for the delete button; the click handler set in onBindViewHolder calls it
     * unconditionally, so it has to be registered before a user can tap delete.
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

    /**
     * The list is stored by reference, so changes the caller makes to it show up on the next bind.
     */
    public MineCollects04RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineCollects04RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent does not attach the row and ignores the root layout_
        // attributes of the layout; RecyclerView attaches the returned view itself.
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_3_item_delete, null);
        return new MineCollects04RecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCollects04RecyclerAdapter.ViewHolder holder, final int position) {

        // Rows are recycled, so the top spacer is reset to GONE on every bind and turned back on
        // only for the first row; without the reset a view that once held row 0 would keep its
        // spacer further down the list.
        holder.viewTop.setVisibility(View.GONE);

        if (position == 0) holder.viewTop.setVisibility(View.VISIBLE);

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);

        // A null or empty picture list falls back to an empty image address; otherwise only the
        // first picture's getPicydz is shown.
        if (bean.getDptp() == null || bean.getDptp().size() == 0) {
            GlideImageLoader.getInstance().displayImage(context, "", holder.ivGood, true, 0, 0);
        } else {
            GlideImageLoader.getInstance().displayImage(context, bean.getDptp().get(0).getPicydz(), holder.ivGood, true, 0, 0);
        }

        holder.tvName.setText(bean.getDpmc());

        // A missing count still shows a number: a value that SomeUtil.isStrNull rejects gives
        // "领取返利人数:  0", while "12" gives "领取返利人数:  12".
        holder.tvReturnNum.setText("领取返利人数:  " + (SomeUtil.isStrNull(bean.getLqflrs()) ? "0" : bean.getLqflrs()));

        holder.tvReturnPoint.setText(bean.getMaxfd());

        // A distance rejected by isStrNull is replaced by an empty string, so no leftover text
        // from a recycled row remains.
        holder.tvDistance.setText(SomeUtil.isStrNull(bean.getJlkm()) ? "" : bean.getJlkm());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras id and dpname carry the record's id and shop name to the detail
                // screen.
                Intent intent = new Intent(context, InsuranceBrowserDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("dpname", bean.getDpmc());
                context.startActivity(intent);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // The swipe menu is closed before the callback so the reused row does not come
                // back still open; the position handed over is the one captured when this row was
                // bound.
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0, so list.get is never reached with a null list.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    /**
     * Caches the child views of one inflated row so later binds do not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private View viewTop;
        private ImageView ivGood;//图片
        private MTextView tvName;//名称
        private TextView tvReturnNum;//领取返利人员数
        private TextView tvReturnPoint;//返利
        private TextView tvDistance;//距离
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            viewTop = itemView.findViewById(R.id.view_top);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            tvReturnNum = (TextView) itemView.findViewById(R.id.tv_return_num);
            tvReturnPoint = (TextView) itemView.findViewById(R.id.tv_return_point);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }

}
