/*
 * Shows a list of car check records in a ListView, one row per ListsBean. getView inflates the row
 * layout only when it is given no view to reuse, keeps the row's seven TextViews in a ViewHolder
 * stored as the view's tag, and on reuse reads that holder back. Each row is then filled from the
 * record at its position, and the placeholder string stands in for a missing fen or money value.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarChecksBean;

import java.util.List;

public class MineCarsCheckedListViewAdapter extends BaseAdapter {
    private Context context;
    private List<CarChecksBean.DataBean.ListsBean> list;

    public MineCarsCheckedListViewAdapter(Context context, List<CarChecksBean.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing. An empty
        // list also gives 0.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list, not the
        // record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. The tag set in this branch is
        // what the else branch casts back, so every row built here must carry it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_cars_checked_item, null);
            viewHolder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
            viewHolder.tvAct = (TextView) convertView.findViewById(R.id.tv_act);
            viewHolder.tvFen = (TextView) convertView.findViewById(R.id.tv_fen);
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_desc_1 = (TextView) convertView.findViewById(R.id.tv_desc_1);
            viewHolder.tv_desc_2 = (TextView) convertView.findViewById(R.id.tv_desc_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvArea.setText(list.get(position).getArea());
        viewHolder.tvAct.setText(list.get(position).getAct());
        // When SomeUtil.isStrNull flags the value, the placeholder string is shown instead of the
        // raw fen.
        viewHolder.tvFen.setText(SomeUtil.isStrNull(list.get(position).getFen()) ? "暂无" : list.get(position).getFen());
        // Money is passed to SomeUtil.get2PointDoubleString only when it is present, so the
        // formatter is never handed an empty value.
        viewHolder.tvMoney.setText(SomeUtil.isStrNull(list.get(position).getMoney()) ? "暂无" : SomeUtil.get2PointDoubleString(list.get(position).getMoney()));
        viewHolder.tvDate.setText(list.get(position).getDate());
        // The two label texts are set again on every bind, so a reused row always carries them.
        viewHolder.tv_desc_1.setText("扣分:");
        viewHolder.tv_desc_2.setText("罚款:");

        return convertView;
    }

    static class ViewHolder {
        private TextView tvArea;
        private TextView tvAct;
        private TextView tvFen;
        private TextView tvMoney;
        private TextView tvDate;
        private TextView tv_desc_1;
        private TextView tv_desc_2;
    }
}
