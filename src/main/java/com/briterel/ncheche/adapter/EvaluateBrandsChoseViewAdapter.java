/*
 * Binds evaluation brand entries into a RecyclerView as name-only rows, reusing the same item
 * layout as the car series lists. Taps go through viewCallBack, which is read when the tap
 * happens, so it may be set after binding. With no callback set, a tap does nothing.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.EvaluateBrandsBean;

import java.util.List;

/**
 * 评估-品牌：brand names grouped by initial through the screen's suspension decoration. A tap
 * reports the brand's id to the ViewCallBack.
 */
public class EvaluateBrandsChoseViewAdapter extends RecyclerView.Adapter<EvaluateBrandsChoseViewAdapter.ViewHolder> {
    private Context context;
    private List<EvaluateBrandsBean.DataBean> list;
    private ViewCallBack viewCallBack;

    public EvaluateBrandsChoseViewAdapter(Context context, List<EvaluateBrandsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the item root's layout_width and layout_height attributes are
        // not applied.
        View view = View.inflate(context, R.layout.recyclerview_home_car_types_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EvaluateBrandsBean.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getPpname());
        // The listener is set again on each bind, so a recycled holder reports the brand currently
        // at its position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewCallBack != null) {
                    viewCallBack.onClickListener(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setViewCallBack(ViewCallBack viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    /**
     * Receives the tapped brand's id as the bean holds it.
     */
    public interface ViewCallBack {
        void onClickListener(String id);
    }
}
