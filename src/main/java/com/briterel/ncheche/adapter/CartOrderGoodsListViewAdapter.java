/*
 * Binds each good of one shop's order into a recycled ListView row. The picture is loaded through
 * GlideImageLoader, and the text fields are taken straight from the bean. The adapter only
 * displays data and sets no click listeners. Rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.CartMakeBean;

import java.util.List;

/**
 * 确认订单：one shop's goods inside its order card, each with picture, name, description, price
 * and quantity.
 */
public class CartOrderGoodsListViewAdapter extends BaseAdapter {
    private Context context;
    private List<CartMakeBean.DataBean.ShopsBean.BuyGoogsBean> list;

    public CartOrderGoodsListViewAdapter(Context context, List<CartMakeBean.DataBean.ShopsBean.BuyGoogsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty goods list shows no rows.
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
        // A row is inflated only when none can be recycled. The tag keeps the ViewHolder, so later
        // binds reuse the views already looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_cart_order_goods_item, null);
            viewHolder.ivPro = (ImageView) convertView.findViewById(R.id.iv_pro);
            viewHolder.tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.tvProductDesc = (TextView) convertView.findViewById(R.id.tv_product_desc);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field is rebound on each call, because a recycled row still shows the previous
        // good's values until overwritten.
        CartMakeBean.DataBean.ShopsBean.BuyGoogsBean bean = list.get(position);
        // A good without a cover object loads an empty path instead of dereferencing null.
        GlideImageLoader.getInstance().displayImage(context, bean.getSpfmObj() == null ? "" : bean.getSpfmObj().getPicydz(),
                viewHolder.ivPro, true, 4, 0);
        viewHolder.tvProductName.setText(bean.getSpflmc());
        viewHolder.tvProductDesc.setText(bean.getSpms());
        // The price gets a yuan sign in front: a value of 99.00 shows as ¥99.00.
        viewHolder.tvPrice.setText("¥" + bean.getSphdjg());
        // The quantity gets an x prefix, so 2 reads x2.
        viewHolder.tvNum.setText("x" + bean.getSpsl());
        return convertView;
    }

    static class ViewHolder {
        private ImageView ivPro;
        private TextView tvProductName;
        private TextView tvProductDesc;
        private TextView tvPrice;
        private TextView tvNum;
    }
}
