/*
 * Binds one RecyclerView row per ZjflListBean, showing its getFlmc text in tv_name on
 * recyclerview_home_car_types_item. Each bind hands the bean itself to the row's click listener,
 * so a click reports values from that bean rather than a position. Nothing is reported until
 * setDoActionInterface is called.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.CarAgencyCategoryBean;

import java.util.List;

/**
 * 分类选择弹窗：the sub-categories of the chosen tab. A tap reports the sub-category's id and name
 * to DoActionInterface.
 */
public class PopupCategoryAgencyRecyclerAdapter extends RecyclerView.Adapter<PopupCategoryAgencyRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<CarAgencyCategoryBean.DataBean.ZjflListBean> list;
    private DoActionInterface doActionInterface;

    public PopupCategoryAgencyRecyclerAdapter(Context context, List<CarAgencyCategoryBean.DataBean.ZjflListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_home_car_types_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is fetched at bind time and held by the listener; if the list's contents
        // change, the row must be rebound or a click reports the old bean's id and name.
        final CarAgencyCategoryBean.DataBean.ZjflListBean bean = list.get(position);
        holder.tvName.setText(bean.getFlmc());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doActionInterface != null) {
                    doActionInterface.doChoseAction(bean.getId(), bean.getFlmc());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must hold ll_item as a LinearLayout and tv_name as a TextView, or
            // these casts fail.
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(String id, String name);
    }
}
