/*
 * Shows a shopping cart grouped by shop. Each group is a DataBean from goodsInfos, and its
 * children are the goods list stored in the children map under that group's getDpid(). A group
 * checkbox is not stored anywhere: it is worked out on each bind from whether every child's
 * getSelected() is "1". Checkbox and quantity taps do not change any bean; they are passed to the
 * CheckInterface or ModifyCountInterface set by the host, which is expected to update the beans
 * and then call refresh(). Both interfaces must be set before the list is shown, because the click
 * listeners call them without a null check.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.CartBean.DataBean;
import com.briterel.ncheche.vo.CartBean.DataBean.DpGoodsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<DataBean> goodsInfos;
    /**
     * Keys are shop ids taken from DataBean.getDpid(). A group whose id has no entry here, or an
     * empty list, shows no children. The constructor replaces this empty map with the caller's
     * map.
     */
    private Map<String, List<DpGoodsBean>> children = new HashMap<>();
    private Context context;
    private Handler handler;

    public CartExpandableListViewAdapter(List<DataBean> goodsInfos, Map<String, List<DpGoodsBean>> children, Context context) {
        super();
        this.goodsInfos = goodsInfos;
        this.children = children;
        this.context = context;
        // The no-argument Handler binds to the Looper of the thread that builds the adapter.
        // Because of this, notifyDataSetChanged always runs on that thread, even when refresh() is
        // called from another one.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CartExpandableListViewAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };

    }

    /**
     * The message carries no data; any message received makes the handler redraw the whole list.
     */
    public void refresh() {
        handler.sendMessage(new Message());
    }


    /**
     * 设置商品的监听器，方便其与activity进行交互
     */
    public interface CheckInterface {
        /**
         * isChecked is the box's state after the tap, so the host gets the new wanted state for
         * every good in the shop.
         */
        void checkGroup(int groupPosition, boolean isChecked);//组元素的选中

        void checkChild(int groupPosition, int childPosition, boolean isChecked);//子元素的选中
    }

    /**
     * 改变商品数量的监听器，方便其与activity进行交互
     */
    public interface ModifyCountInterface {
        /**
         * count is the new quantity the user asked for, already raised or lowered by one from the
         * bean's current getSpsl(). isChecked is the child box's state at the moment of the tap.
         */
        void doModifyCount(int groupPosition, int childPosition, int count, boolean isChecked);
    }

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }


    @Override
    public int getGroupCount() {
        //返回一级列表的个数
        return (goodsInfos == null || goodsInfos.size() == 0) ? 0 : goodsInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //返回二级列表的个数
        return (children.get(goodsInfos.get(groupPosition).getDpid()) == null || children.get(goodsInfos.get(groupPosition).getDpid()).size() == 0) ? 0 : children.get(goodsInfos.get(groupPosition).getDpid()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return goodsInfos.get(groupPosition);//获取一级列表对象
    }

    @Override
    public DpGoodsBean getChild(int groupPosition, int childPosition) {
        // Only valid for childPosition below getChildrenCount(groupPosition), which also ensures
        // the map entry exists.
        return children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition);//根据组获取二级列表对象
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds() is false, so the list does not carry ids
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        //留一个参数convertView，也就是传进来的视图，将这个视图缓存起来
        GroupHolder gholder;
        // A new row inflates its layout once and keeps the found views in a GroupHolder tag. A
        // recycled row reuses that holder.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.listview_cart_group_item, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.check_btn_store);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }

        if (goodsInfos.get(groupPosition) != null) {
            gholder.tv_group_name.setText(goodsInfos.get(groupPosition).getDpmc());

            // Counts the selected children. Example: 3 goods, 2 with "1" gives j=2, which is not
            // 3, so the box is unchecked. A shop with 0 goods gives 0 == 0, so its box shows
            // checked.
            int j = 0;
            for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                if ("1".equals(getChild(groupPosition, i).getSelected())) {
                    j++;
                }
            }
            if (j == getChildrenCount(groupPosition)) {
                gholder.cb_check.setChecked(true);
            } else {
                gholder.cb_check.setChecked(false);
            }
        }

        // The listener is set again on every bind so it captures the current groupPosition. A
        // recycled row would otherwise report its old group.
        gholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过回调接口，与activity进行交互
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
            }
        });


        gholder.tv_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shop name opens that shop's page, passing its id and name as the
                // "dpid" and "dpname" extras.
                Intent it = new Intent(context, HomeCarAgencyShopActivity.class);
                it.putExtra("dpid", goodsInfos.get(groupPosition).getDpid());
                it.putExtra("dpname", goodsInfos.get(groupPosition).getDpmc());
                context.startActivity(it);
            }
        });
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder cholder;
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.listview_cart_child_item, null);
            cholder.cb_check = (CheckBox) convertView.findViewById(R.id.check_btn);
            cholder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pro);
            cholder.tv_product_name = (MTextView) convertView.findViewById(R.id.tv_product_name);
            cholder.tv_product_desc = (MTextView) convertView.findViewById(R.id.tv_product_desc);
            cholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            cholder.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            cholder.tv_reduce = (TextView) convertView.findViewById(R.id.tv_reduce);
            cholder.tv_count = (TextView) convertView.findViewById(R.id.tv_num);
            cholder.v_cut = convertView.findViewById(R.id.v_cut);
            cholder.view = convertView.findViewById(R.id.view);
            cholder.v_end = convertView.findViewById(R.id.v_end);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }

        // First reset all three separators, because a recycled row may still show last-row state.
        // A middle child shows only v_cut. The last child of any group but the final one shows
        // view and v_end. The very last child of the list shows view only.
        cholder.v_cut.setVisibility(View.VISIBLE);
        cholder.v_end.setVisibility(View.GONE);
        cholder.view.setVisibility(View.GONE);
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            cholder.v_cut.setVisibility(View.GONE);
            cholder.view.setVisibility(View.VISIBLE);

            cholder.v_end.setVisibility(View.VISIBLE);
            if (groupPosition == getGroupCount() - 1) {
                cholder.view.setVisibility(View.VISIBLE);
                cholder.v_end.setVisibility(View.GONE);
            }
        }

        final DpGoodsBean bean = getChild(groupPosition, childPosition);
        if (bean != null) {
            // An empty URL is passed when the good has no getSpfmObj().
            GlideImageLoader.getInstance().displayImage(context, bean.getSpfmObj() == null ? "" : bean.getSpfmObj().getPicydz(), cholder.iv_pic, true, 1, 0);
            cholder.tv_product_name.setText(bean.getSpflmc());
            cholder.tv_product_desc.setText(bean.getSpms());
            cholder.tv_price.setText(bean.getSphdjg());
            // getSpsl() is a string, and the Integer.valueOf calls below need it to be a decimal
            // integer, or they throw NumberFormatException.
            cholder.tv_count.setText(bean.getSpsl());

            // At quantity 1 the minus button is greyed out (word_color2), and otherwise it is red.
            // This matches the reduce listener, which ignores taps at 1.
            if (Integer.valueOf(bean.getSpsl()) == 1) {
                cholder.tv_reduce.setTextColor(context.getResources().getColor(R.color.word_color2));
            } else {
                cholder.tv_reduce.setTextColor(context.getResources().getColor(R.color.colorRed));
            }

            if ("1".equals(bean.getSelected())) {
                cholder.cb_check.setChecked(true);
            } else {
                cholder.cb_check.setChecked(false);
            }


            // The tap is forwarded with the box's new state. The bean's getSelected() changes only
            // if the host updates it and refreshes.
            cholder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cholder.cb_check.setChecked(((CheckBox) v).isChecked());
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
                }
            });

            cholder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity is read from the bean at click time, so "3" sends 4. The
                    // adapter sets no upper limit.
                    modifyCountInterface.doModifyCount(groupPosition, childPosition, Integer.valueOf(bean.getSpsl()) + 1, cholder.cb_check.isChecked());
                }
            });

            cholder.tv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard keeps the requested quantity at 1 or more. At "2" it sends 1, and
                    // at "1" nothing is sent.
                    if (Integer.valueOf(bean.getSpsl()) > 1) {
                        modifyCountInterface.doModifyCount(groupPosition, childPosition, Integer.valueOf(bean.getSpsl()) - 1, cholder.cb_check.isChecked());
                    }
                }
            });
            cholder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        return convertView;

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds the views of one group row; it is stored as the row's tag.
     */
    private class GroupHolder {
        CheckBox cb_check;
        TextView tv_group_name;

    }

    /**
     * Holds the views of one goods row, including the three separators that are toggled by
     * position.
     */
    private class ChildHolder {
        TextView tv_add, tv_reduce, tv_count, tv_price;
        CheckBox cb_check;
        ImageView iv_pic;
        MTextView tv_product_name, tv_product_desc;
        View v_cut, view, v_end;

    }

}
