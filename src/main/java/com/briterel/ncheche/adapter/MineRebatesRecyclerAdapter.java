/*
 * Shows rebate records as RecyclerView rows with four text lines: shop name, rebate code,
 * submission time and rebate status. Each line except the shop name adds a fixed label to the
 * bean's value. No click handling is attached when rows are bound.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.MineRebatesBean;

import java.util.List;

public class MineRebatesRecyclerAdapter extends RecyclerView.Adapter<MineRebatesRecyclerAdapter.ViewHolder> {
    private List<MineRebatesBean.DataBean.RecordsBean> list;//数据源
    private Context context;

    public MineRebatesRecyclerAdapter(Context context, List<MineRebatesBean.DataBean.RecordsBean> arr) {
        this.context = context;
        list = arr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout parameters, so RecyclerView
        // applies its defaults.
        View view = View.inflate(context, R.layout.recyclerview_mine_rebate_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MineRebatesBean.DataBean.RecordsBean bean = list.get(position);
        // 设置内容
        holder.tv_name.setText(bean.getDpmc());
        // String concatenation turns a null value into the text "null". A null getFlm shows as
        // "返利码:null".
        holder.tv_rebate_number.setText("返利码:" + bean.getFlm());
        holder.tv_rebate_time.setText("提交时间:" + bean.getSqsj());
        // Only "02" shows 已返利. Every other getFlzt value, including null, shows 未返利.
        holder.tv_rebate_state.setText("返利状态:" + ("02".equals(bean.getFlzt()) ? "已返利" : "未返利"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows instead of throwing.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    /**
     * Resolves the four text views once per holder, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_rebate_number;
        private TextView tv_rebate_time;
        private TextView tv_rebate_state;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_rebate_number = (TextView) itemView.findViewById(R.id.tv_rebate_number);
            tv_rebate_time = (TextView) itemView.findViewById(R.id.tv_rebate_time);
            tv_rebate_state = (TextView) itemView.findViewById(R.id.tv_rebate_state);
        }

    }

    /**
     * Receives a row position.
     */
    public interface DoActionInterface {
        void doChoseAction(int position);
    }

    private DoActionInterface doActionInterface;
    public void setDoActionInterface(DoActionInterface doActionInterface){
        this.doActionInterface = doActionInterface;
    }
}
