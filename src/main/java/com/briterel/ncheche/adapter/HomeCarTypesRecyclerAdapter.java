/*
 * Lists car series names in a RecyclerView, one row each, and hands a tapped row's position to
 * DoActionInterface. The position indexes the list given to the constructor. The listener is read
 * only when a tap happens, so it may be set at any time.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.CarTypeBean;

import java.util.List;

/**
 * 车系列表：one row per series name. A tap reports the row's position to DoActionInterface.
 */
public class HomeCarTypesRecyclerAdapter extends RecyclerView.Adapter<HomeCarTypesRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<CarTypeBean.DataBean> list;
    private DoActionInterface doActionInterface;

    public HomeCarTypesRecyclerAdapter(Context context, List<CarTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the item root's own layout size attributes are not applied.
        View view = View.inflate(context, R.layout.recyclerview_home_car_types_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name and listener are both rebound on every bind, because holders are recycled
        // across positions.
        holder.tvName.setText(list.get(position).getCxm());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. With no listener set,
                // the tap is ignored.
                if (doActionInterface != null) {
                    doActionInterface.doChoseAction(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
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

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(int position);
    }
}
