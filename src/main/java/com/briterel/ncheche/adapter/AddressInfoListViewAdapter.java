/*
 * Shows regions in a ListView, one text row each with the region's name. The list passed in is
 * held by reference, so edits to it appear after notifyDataSetChanged.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.AddressInfo;

import java.util.List;

/**
 * 地区列表：one row per region name. Taps are handled by the ListView's item click listener.
 */
public class AddressInfoListViewAdapter extends BaseAdapter {
    private Context context;
    private List<AddressInfo> list;

    public AddressInfoListViewAdapter(Context context, List<AddressInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows, so getView is never asked for one.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the ListView has none to recycle. Its tag carries the
        // ViewHolder, so rebinding skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_address_info_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        private TextView tvName;
    }
}
