/*
 * Shows an order-detail expandable list whose groups are Integer values and whose children are
 * strings kept in a map under each Integer. refresh() posts a message to a Handler that calls
 * notifyDataSetChanged on the thread that built the adapter. Group rows show a top spacer only
 * above the first group, plus a label built from a fixed prefix and the group's number. Child rows
 * show a shipping section only for the first child of each group.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;

import java.util.List;
import java.util.Map;

public class CartOrderDetailExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<Integer> goodsInfos;
    /**
     * Keys are the Integer values from goodsInfos and are matched with Integer.equals, so equal
     * numbers find the same list.
     */
    private Map<Integer, List<String>> children;
    private Context context;
    private Handler handler;

    public CartOrderDetailExpandableListViewAdapter(List<Integer> goodsInfos, Map<Integer, List<String>> children, Context context) {
        super();
        this.goodsInfos = goodsInfos;
        this.children = children;
        this.context = context;
        // The Handler binds to the Looper of the constructing thread, so a refresh() from any
        // thread redraws on that thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CartOrderDetailExpandableListViewAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };

    }

    public void refresh() {
        handler.sendMessage(new Message());
    }


    @Override
    public int getGroupCount() {
        //返回一级列表的个数
        return (goodsInfos == null || goodsInfos.size() == 0) ? 0 : goodsInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //返回二级列表的个数
        return (children.get(goodsInfos.get(groupPosition)) == null || children.get(goodsInfos.get(groupPosition)).size() == 0) ? 0 : children.get(goodsInfos.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return goodsInfos.get(groupPosition);//获取一级列表对象
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Only valid for childPosition below getChildrenCount(groupPosition).
        return children.get(goodsInfos.get(groupPosition)).get(childPosition);//根据组获取二级列表对象
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is its position inside its group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        //留一个参数convertView，也就是传进来的视图，将这个视图缓存起来
        GroupHolder gholder;
        // The layout is inflated only for a new row; recycled rows get their views back from the
        // GroupHolder tag.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.listview_cart_order_detail_group_item, null);

            gholder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            gholder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            gholder.viewTop = convertView.findViewById(R.id.view_top);

            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }

        // Reset first, because a recycled row that last showed group 0 would keep its spacer
        // visible.
        gholder.viewTop.setVisibility(View.GONE);
        if (groupPosition == 0) {
            gholder.viewTop.setVisibility(View.VISIBLE);
        }

        // The label is a fixed text prefix followed by the group's Integer in decimal. For
        // example, group value 12 shows the prefix followed by "12".
        gholder.tv_name.setText("张师傅" + String.valueOf(goodsInfos.get(groupPosition)));
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder cholder;
        // Views are looked up once per new row and kept in the ChildHolder tag.
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.listview_cart_order_detail_child_item, null);

            cholder.iv_pro = (ImageView) convertView.findViewById(R.id.iv_pro);
            cholder.tvShip = (TextView) convertView.findViewById(R.id.tv_ship);
            cholder.tvPriceShip = (TextView) convertView.findViewById(R.id.tv_price_ship);
            cholder.llShip = (LinearLayout) convertView.findViewById(R.id.ll_ship);
            cholder.viewShip = convertView.findViewById(R.id.view_ship);
            cholder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_good_name);
            cholder.tvPriceGood = (TextView) convertView.findViewById(R.id.tv_price_good);
            cholder.tvPricePay = (TextView) convertView.findViewById(R.id.tv_price_pay);
            cholder.tvCustomer = (TextView) convertView.findViewById(R.id.tv_customer);
            cholder.tvOrderSn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            cholder.tvOrderTimeCreate = (TextView) convertView.findViewById(R.id.tv_order_time_create);


            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }

        // The shipping block and its divider appear only on the first child of each group. They
        // are hidden first so recycled rows lose them.
        cholder.llShip.setVisibility(View.GONE);
        cholder.viewShip.setVisibility(View.GONE);
        if (childPosition == 0) {
            cholder.llShip.setVisibility(View.VISIBLE);
            cholder.viewShip.setVisibility(View.VISIBLE);
        }


        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds the views of one group row.
     */
    private class GroupHolder {
        View viewTop;
        ImageView iv_head;
        TextView tv_name;
    }

    /**
     * Holds the views of one child row; llShip and viewShip are the parts toggled by position.
     */
    private class ChildHolder {

        ImageView iv_pro;
        TextView tvShip;
        TextView tvPriceShip;
        LinearLayout llShip;
        View viewShip;
        TextView tvGoodName;
        TextView tvPriceGood;
        TextView tvPricePay;
        TextView tvCustomer;
        TextView tvOrderSn;
        TextView tvOrderTimeCreate;

    }

}
