/*
 * Binds RecordsBean records into RecyclerView rows, one per row, showing each record's picture,
 * getClmc text and getSj price with a "万" suffix. Binding captures the record in a final local
 * that the row's click listener uses. A tap opens HomeCarNewGoodDetailActivity with the id,
 * getClmc as "shareDesc" and the picture address as "shareImg".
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

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.CarNewBean;

import java.util.List;

public class HomeCarNewsRecyclerAdapter extends RecyclerView.Adapter<HomeCarNewsRecyclerAdapter.ViewHolder> {

    private List<CarNewBean.DataBean.RecordsBean> list;
    private Context context;

    public HomeCarNewsRecyclerAdapter(Context context, List<CarNewBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the root's XML
        // layout_ attributes.
        View view = View.inflate(context, R.layout.listview_home_car_new_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset before the position check, since a recycled holder last bound at position 0 would
        // otherwise keep showing the top view.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        // Declared final so the anonymous click listener can use the record bound for this
        // position.
        final CarNewBean.DataBean.RecordsBean bean = list.get(position);
        // A null getClzpzq passes an empty URL, and the "shareImg" extra below uses the same
        // fallback.
        GlideImageLoader.getInstance().displayImage(context, bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz(), holder.iv_good, true, 0, 0);
        holder.tv_name.setText(bean.getClmc());
        holder.tv_price.setText(bean.getSj() + "万");
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, HomeCarNewGoodDetailActivity.class);
                it.putExtra("id", bean.getId());
                it.putExtra("shareDesc", bean.getClmc());
                it.putExtra("shareImg", bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null or empty list.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private View viewTop;
        private ImageView iv_good;
        private TextView tv_name;
        private TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = itemView.findViewById(R.id.view_top);
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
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
