/*
 * Shows a list of option strings, one listview_popup_string_item row each, reusing rows through a
 * ViewHolder kept in the row's tag. Each bind sets the row text and a click listener that passes
 * that same text to the ActionInterface, if one has been set.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briterel.ncheche.R;

import java.util.List;

/**
 * 选项弹窗列表：one row per option text. A tap reports the row's text to ActionInterface.
 */
public class PopupViewStringListViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private ActionInterface actionInterface;

    /**
     * type names the list being shown (see SelectStringListPopupWindow); every list looks alike.
     */
    public PopupViewStringListViewAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_popup_string_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is captured at bind time, so a click reports what this row shows; rebinding a
        // recycled row replaces both its text and its listener.
        final String item = list.get(position);
        viewHolder.tvName.setText(item);
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionInterface != null) {
                    actionInterface.doChose(item);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView tvName;
    }

    /**
     * The field is read only when a click happens, so setting it after rows are bound still takes
     * effect for them.
     */
    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    public interface ActionInterface {
        void doChose(String item);
    }
}
