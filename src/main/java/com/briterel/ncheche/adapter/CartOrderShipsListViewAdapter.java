/*
 * Shows a single-choice list in which at most one row is marked as chosen, using the adapter's own
 * curr index rather than the list data. getView inflates a row or reuses a recycled one. It sets
 * the chosen or unchosen icon by comparing curr with the row position, and it fills the name and
 * price from fixed values keyed on position. Tapping a row's action area moves curr to that row
 * and redraws the whole list.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;

import java.util.List;

public class CartOrderShipsListViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Index of the chosen row. It starts at 0, so the first row shows as chosen before any tap. It
     * is never checked against getCount, so if the list has no rows, no row shows as chosen.
     */
    private int curr = 0;

    public CartOrderShipsListViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. The strings in the list only set the row count, because
        // getView reads none of them.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_cart_order_ship_item, null);
            holder.iv_chose = convertView.findViewById(R.id.iv_chose);
            holder.tv_ship_name = convertView.findViewById(R.id.tv_ship_name);
            holder.tv_ship_price = convertView.findViewById(R.id.tv_ship_price);
            holder.rl_action = convertView.findViewById(R.id.rl_action);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icon, because a recycled row keeps whatever icon its previous
        // position had.
        if (curr == position) {
            holder.iv_chose.setImageResource(R.mipmap.icon_cart_chosed);
        } else {
            holder.iv_chose.setImageResource(R.mipmap.icon_cart_choseno);
        }
        // Price text and red colour are reset on every bind before the switch. This stops a
        // recycled view from position 2 keeping its grey fee text when it is reused at another
        // position.
        holder.tv_ship_price.setText(String.format(context.getString(R.string.price_format), "30.00"));
        holder.tv_ship_price.setTextColor(context.getResources().getColor(R.color.colorRed));
        // Names come only from position. Positions above 2 match no case, so they keep the name
        // the recycled view last showed, or the layout's default.
        switch (position) {
            case 0:
                holder.tv_ship_name.setText("同城上门取件");
                break;
            case 1:
                holder.tv_ship_name.setText("预约地点取件");
                break;
            case 2:
                holder.tv_ship_name.setText("快递方式取件");
                holder.tv_ship_price.setText("买家承担费用");
                holder.tv_ship_price.setTextColor(context.getResources().getColor(R.color.word_color3));
                break;
        }

        holder.rl_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already chosen row does nothing, which avoids a redundant full
                // redraw.
                if (curr != position) {
                    curr = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_chose;//选择
        private TextView tv_ship_name, tv_ship_price;
        private RelativeLayout rl_action;
    }
}
