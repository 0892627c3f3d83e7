/*
 * Fills a grid with shop entries from the home data. Each cell shows a head image, the getDpmc
 * name, an order text built from getDds and a star rating from getPf. A tap opens
 * HomeCarAgencyShopActivity for that shop, passing its id and name as the "dpid" and "dpname"
 * extras. Cells are recycled through a ViewHolder kept in each view's tag, so the child views are
 * looked up once per inflated cell.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeBean;

import java.util.List;

/**
 * 功能：首页车主信赖的服务商
 */

public class HomeAgencysGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBean.DataBean.CwdbtjlistBean> list;

    public HomeAgencysGridViewAdapter(Context context, List<HomeBean.DataBean.CwdbtjlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero cells, so getView and getItem are not asked for
        // rows of a null list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // A fresh cell is inflated, its child views are looked up once, and the holder is stored
        // as the view's tag. A recycled convertView returns that same holder from getTag, which
        // skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_home_agency_gridview_item, null);
            viewHolder = new ViewHolder();

            viewHolder.ll_btn = (LinearLayout) convertView.findViewById(R.id.ll_btn);
            viewHolder.iv_agency_head = (ImageView) convertView.findViewById(R.id.iv_agency_head);
            viewHolder.tv_agency_name = (TextView) convertView.findViewById(R.id.tv_agency_name);

            viewHolder.tv_agency_order = (TextView) convertView.findViewById(R.id.tv_agency_order);

            viewHolder.rb_agency_score = (RatingBar) convertView.findViewById(R.id.rb_agency_score);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomeBean.DataBean.CwdbtjlistBean bean = list.get(position);

        GlideImageLoader.getInstance().displayImage(context, bean.getTxObj() == null ? "" : bean.getTxObj().getPicydz(),
                viewHolder.iv_agency_head, true, 1, 1);

        viewHolder.tv_agency_name.setText(bean.getDpmc());

        // A value that SomeUtil.isStrNull treats as empty is shown as "0". The count then gets the
        // "单" suffix, so "12" becomes "12单".
        viewHolder.tv_agency_order.setText((SomeUtil.isStrNull(bean.getDds()) ? "0" : bean.getDds()) + "单");
        // Both branches set the rating, so a recycled cell never keeps an earlier shop's score. A
        // non-empty getPf must parse as a float, or Float.valueOf throws NumberFormatException;
        // for example, "4.5" gives 4.5 stars.
        if (SomeUtil.isStrNull(bean.getPf())) {
            viewHolder.rb_agency_score.setRating(0);
        } else
            viewHolder.rb_agency_score.setRating(Float.valueOf(bean.getPf()));

        viewHolder.ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, HomeCarAgencyShopActivity.class);
                // bean is the final local captured for this position, so each click opens the shop
                // that was bound to this cell in the latest getView call.
                it.putExtra("dpid", bean.getId());
                it.putExtra("dpname", bean.getDpmc());
                context.startActivity(it);
            }
        });
        return convertView;
    }

    /**
     * The class is static, so it holds no reference to the adapter. One instance lives in the tag
     * of each inflated cell.
     */
    static class ViewHolder {
        private LinearLayout ll_btn;
        private ImageView iv_agency_head;
        private TextView tv_agency_name;
        private TextView tv_agency_order;
        private RatingBar rb_agency_score;
    }

    private ActionInterface actionInterface;

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    //delegates to define
    public interface ActionInterface {
        /**
         * 选择item
         */

        void doChose(String title, String avatar);
    }
}
