/*
 * Lists the home page's featured used cars in a ListView. Each row shows a cover picture, name, a
 * one-line summary, the asking price and the new-car price. A row's click starts
 * HomeCarUsedGoodDetailActivity from the adapter's context, passing the car's id as an extra. Rows
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.HomeBean;

import java.util.List;

/**
 * 首页精品二手车: used-car rows on the home page. Tapping a row opens the detail screen with that
 * car's id.
 */
public class HomeCarsUsedListViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBean.DataBean.JpesclistBean> list;

    public HomeCarsUsedListViewAdapter(Context context, List<HomeBean.DataBean.JpesclistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list shows no rows.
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
        // A row is inflated only when none can be recycled. Its tag keeps the ViewHolder, so later
        // binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_home_cars_used_item, null);
            viewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.ivGood = (ImageView) convertView.findViewById(R.id.iv_good);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvPriceNew = (TextView) convertView.findViewById(R.id.tv_price_new);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomeBean.DataBean.JpesclistBean bean = list.get(position);
        // When getClzpzq() is null, the loader gets "" instead of the call failing on a null
        // cover.
        GlideImageLoader.getInstance().displayImage(context, bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz(),
                viewHolder.ivGood, true, 0, 0);
        viewHolder.tvName.setText(bean.getClmc());
        // 上牌时间/行驶里程/所在地, as the used-car list shows it.
        viewHolder.tvDesc.setText(bean.getScspsj() + "年/" + bean.getXslc() + "万公里/" + bean.getSpshidd());
        // Prices are shown in units of 万. An asking price of 12.5 reads 12.5万, and a new-car price
        // of 20 reads 新车含税价20万.
        viewHolder.tvPrice.setText(bean.getQwsj() + "万");
        viewHolder.tvPriceNew.setText("新车含税价" + bean.getXchsj() + "万");
        // The listener is replaced on each bind, so a recycled row opens the car it now shows. The
        // adapter's context starts the detail screen directly.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeCarUsedGoodDetailActivity.class);
                // The car's id travels under the key "id".
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private LinearLayout llItem;
        private ImageView ivGood;
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvPrice;
        private TextView tvPriceNew;
    }
}
