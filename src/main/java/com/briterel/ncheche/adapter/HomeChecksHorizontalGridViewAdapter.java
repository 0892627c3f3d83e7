/*
 * Fills a grid with one cell per CarCheckDBBean, showing a logo, cph, num, a 扣分 score and a
 * formatted money amount. When isAdd is true, the last position shows an add tile instead of car
 * data, and tapping it calls ActionInterface.doAddChose. Tapping a car cell's detail text opens
 * MineCarsCheckedActivity with that car's fields as extras. Cells are recycled through a
 * ViewHolder kept in the view tag, so every visibility is reset on each getView.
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
import com.briterel.ncheche.activity.minecars.MineCarsCheckedActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarCheckDBBean;

import java.util.List;

public class HomeChecksHorizontalGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<CarCheckDBBean> list;
    /**
     * When true, the last list entry's data is never displayed, because its cell is swapped for
     * the add tile.
     */
    private boolean isAdd = false;
    private HomeChecksHorizontalGridViewAdapter.ActionInterface actionInterface;

    public HomeChecksHorizontalGridViewAdapter(Context context, List<CarCheckDBBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Only affects cells drawn afterwards, so call notifyDataSetChanged on the adapter to redraw
     * the last cell.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public int getCount() {
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Has no bounds or null guard; with a null list getCount returns 0, so adapter views do
        // not ask for items.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        HomeChecksHorizontalGridViewAdapter.ViewHolder viewHolder;
        // A new cell is inflated and its child views are looked up once; recycled cells fetch the
        // cached holder from the tag instead.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout
                    .gridview_home_car_checks_item, null);
            viewHolder = new HomeChecksHorizontalGridViewAdapter.ViewHolder();

            viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            viewHolder.tvCph = (TextView) view.findViewById(R.id.tv_cph);
            viewHolder.tvNum = (TextView) view.findViewById(R.id.tv_num);
            viewHolder.tvFen = (TextView) view.findViewById(R.id.tv_fen);
            viewHolder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.tvDetail = (TextView) view.findViewById(R.id.tv_detail);

            viewHolder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            viewHolder.llChecksAdd = (LinearLayout) view.findViewById(R.id.ll_checks_add);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HomeChecksHorizontalGridViewAdapter.ViewHolder) view.getTag();
        }
        // Resets both containers before binding, because a recycled cell may have been the add
        // tile when it was last used.
        viewHolder.llChecksAdd.setVisibility(View.GONE);
        viewHolder.llItem.setVisibility(View.VISIBLE);

        final CarCheckDBBean bean = list.get(i);
        // Only the last index can become the add tile, e.g. with 3 items and isAdd true, cells 0
        // and 1 show cars and cell 2 shows the add tile.
        if (i == list.size() - 1) {
            if (isAdd) {
                viewHolder.llItem.setVisibility(View.GONE);
                viewHolder.llChecksAdd.setVisibility(View.VISIBLE);
            } else {

                GlideImageLoader.getInstance().displayImage(context, bean.getLogo(), viewHolder
                        .ivLogo, false, 0, 0);
                viewHolder.tvCph.setText(bean.getCph());
                viewHolder.tvNum.setText(bean.getNum());
                // A null or empty fen becomes "0". Integer.valueOf drops leading zeros, so "03"
                // shows as "扣分  3"; text that is not an integer throws NumberFormatException.
                viewHolder.tvFen.setText("扣分  " + Integer.valueOf(SomeUtil.isStrNull(bean.getFen()) ? "0" :
                        bean.getFen
                                ()));
                // A missing money value is replaced by "0", turned into a string by
                // get2PointDoubleString and inserted into the price_format resource.
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string
                        .price_format), SomeUtil.get2PointDoubleString(SomeUtil.isStrNull(bean.getMoney()) ? "0" :
                        bean.getMoney())));
            }
        } else {
            // Same binding as the non-add branch above, used for every cell before the last one.
            GlideImageLoader.getInstance().displayImage(context, bean.getLogo(), viewHolder.ivLogo,
                    false, 0, 0);
            viewHolder.tvCph.setText(bean.getCph());
            viewHolder.tvNum.setText(bean.getNum());
            viewHolder.tvFen.setText("扣分  " + Integer.valueOf(SomeUtil.isStrNull(bean.getFen()) ? "0" :
                    bean.getFen
                            ()));
            viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string
                    .price_format), SomeUtil.get2PointDoubleString(SomeUtil.isStrNull(bean.getMoney()) ? "0" :
                    bean.getMoney())));
        }

        // Captures this cell's bean; cxid is always sent empty and isAdd always as 1.
        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View undateView) {
                Intent it = new Intent(context, MineCarsCheckedActivity.class);
                it.putExtra("city", bean.getCity());
                it.putExtra("cph", bean.getCph());
                it.putExtra("hplx", bean.getHplx());
                it.putExtra("cjh", bean.getCjh());
                it.putExtra("fdjh", bean.getFdjh());
                it.putExtra("cxid", "");
                it.putExtra("cxlogo", bean.getLogo());
                it.putExtra("isAdd", 1);
                context.startActivity(it);
            }
        });

        // Set on every cell, but the tile is visible only on the last cell with isAdd true.
        // actionInterface has no null check, so set it before the tile can be tapped.
        viewHolder.llChecksAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View undateView) {
                actionInterface.doAddChose();
            }
        });
        return view;
    }

    /**
     * Static and held in the view's tag, so each recycled grid cell keeps its looked-up child
     * views.
     */
    static class ViewHolder {
        private ImageView ivLogo;
        private TextView tvCph;
        private TextView tvNum;
        private TextView tvFen;
        private TextView tvMoney;
        private TextView tvDetail;

        private LinearLayout llItem;
        private LinearLayout llChecksAdd;
    }

    /**
     * 设置操作回调
     *
     * @param actionInterface
     */

    public void setActionInterface(HomeChecksHorizontalGridViewAdapter.ActionInterface
                                           actionInterface) {
        this.actionInterface = actionInterface;
    }

    public interface ActionInterface {
        void doAddChose();
    }
}
