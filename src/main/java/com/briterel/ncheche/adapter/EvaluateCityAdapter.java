/*
 * Binds city entries into a RecyclerView as one title row each and reports taps by position.
 * onCreateViewHolder inflates the item layout it shares with the province list. onBindViewHolder
 * writes getCityName into the title and attaches a click listener. The listener passes the bound
 * position to the DoActionInterface stored by setDoActionInterface. That setter must be called
 * before any row can be tapped, because the listener uses the field without a null check.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.EvaluateCityBean;

import java.util.List;

public class EvaluateCityAdapter extends RecyclerView.Adapter<EvaluateCityAdapter.ViewHolder> {
    private Context context;
    private List<EvaluateCityBean.DataBean> data;

    public EvaluateCityAdapter(Context context, List<EvaluateCityBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so layout parameters on the XML root are not
        // applied by this call.
        View view = View.inflate(context, R.layout.adapter_evaluate_province, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getCityName());

        //点击事件
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time. The receiver maps it back into its own
                // copy of the city data.
                doActionInterface.doChoseAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows instead of throwing.
        return data != null && data.size() != 0 ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;//文字标题
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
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
