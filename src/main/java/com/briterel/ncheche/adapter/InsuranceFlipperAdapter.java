/*
 * Supplies a flipper or list widget with one TextView row per string in the list. getCount decides
 * how many rows are asked for. getView fills a row from the string at that position, inflating
 * listview_insurance_flipper_item only when no recycled row is passed in and otherwise reusing the
 * ViewHolder stored in that row's tag.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;

import java.util.List;

/**
 * 保险页滚动消息: one line of text per message for the flipper. Each line gets the size given in
 * params.
 */
public class InsuranceFlipperAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private LinearLayout.LayoutParams params;

    public InsuranceFlipperAdapter(Context context, List<String> list, LinearLayout.LayoutParams params) {
        this.context = context;
        this.list = list;
        this.params = params;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving 0 rows instead of a NullPointerException.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_insurance_flipper_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // The layout params are applied only when a row is first inflated; a recycled row
            // keeps what it got then.
            viewHolder.tvName.setLayoutParams(params);
            convertView.setTag(viewHolder);
        } else {
            // The tag was set at inflation, so a recycled row already carries its holder and needs
            // no findViewById.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        private TextView tvName;
    }
}
