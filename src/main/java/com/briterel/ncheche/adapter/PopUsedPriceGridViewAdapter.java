/*
 * Fills a grid with one cell per price range, inflating gridview_pop_chose_item and showing each
 * bean's getDesc text. Every bind restyles the cell, highlighted when its position equals type and
 * plain otherwise. Every bind also replaces the cell's click listener, so a recycled cell reports
 * its new position. Clicks are dropped until setActionInterface supplies a listener.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.CarUsedPriceBean;

import java.util.List;

/**
 * 二手车价格弹窗：one cell per price range. The range at position type is marked. A tap reports
 * the cell's position to ActionInterface.
 */
public class PopUsedPriceGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CarUsedPriceBean> list;
    /**
     * An index into list, not a value: type 2 marks the third cell, and a negative or too-large
     * value marks none.
     */
    private int type;
    private ActionInterface actionInterface;

    public PopUsedPriceGridViewAdapter(Context context, List<CarUsedPriceBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_pop_chose_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(list.get(position).getDesc());
        // Both branches restyle because a recycled view may carry the other style; with type 0,
        // the view reused for position 3 is set back to word_color1 and the plain background.
        if (position == type) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.main));
            viewHolder.tvName.setBackgroundResource(R.drawable.flowlayout_cate_item);
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.word_color1));
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }
        // The listener is set on every bind, so the reported position always matches the cell now
        // shown.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionInterface != null) {
                    actionInterface.doChose(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView tvName;
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    public interface ActionInterface {
        void doChose(int position);
    }
}
