/*
 * Shows the used-car filter's body types in a GridView and keeps the one selected typeId in type.
 * The screen can preset the mark with setType. After that, a tap changes type, redraws every cell
 * through notifyDataSetChanged, and then calls ActionInterface with the tapped position.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.CarUsedTypeBean;

import java.util.List;

/**
 * 二手车筛选-车型：one cell per body type with its picture and name. The cell whose typeId equals
 * type is marked. A tap marks the tapped cell and reports its position to ActionInterface.
 */
public class HomeCarUsedScreenChoseTypeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CarUsedTypeBean> list;
    /**
     * This field holds the selection across getView calls. At the start, no cell is marked.
     */
    private String type = "";
    private ActionInterface actionInterface;

    public HomeCarUsedScreenChoseTypeGridViewAdapter(Context context, List<CarUsedTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The typeId of the marked cell; "" or null marks none.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero cells.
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
        // A cell is inflated only when none can be recycled. Its tag keeps the ViewHolder for
        // later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_car_used_screen_type_item, null);
            viewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CarUsedTypeBean bean = list.get(position);
        // The picture is a drawable resource id from the bean, not a URL, so no image loader is
        // involved.
        viewHolder.ivImg.setImageResource(bean.getImg());
        viewHolder.tvName.setText(bean.getDesc());
        // Both branches set colour and background, because a recycled cell may still carry the
        // other style. Example: after tapping the cell with typeId 2, only that cell matches type
        // and gets the main colour and the flowlayout_cate_item background; every other cell gets
        // word_color1 and shape_coners_line_bg_transparent_small.
        if (bean.getTypeId().equals(type)) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.main));
            viewHolder.llItem.setBackgroundResource(R.drawable.flowlayout_cate_item);
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.word_color1));
            viewHolder.llItem.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark moves before the callback runs, so the grid already shows the new
                // choice when doChose(position) is handled. Tapping the marked cell again keeps it
                // marked and still calls back.
                type = bean.getTypeId();
                notifyDataSetChanged();
                if (actionInterface != null) {
                    actionInterface.doChose(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private LinearLayout llItem;
        private ImageView ivImg;
        private TextView tvName;
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    public interface ActionInterface {
        void doChose(int position);
    }
}
