/*
 * Drives an expandable list whose group rows are string keys from group, and whose child rows are
 * the entries stored under each key in children. Each view and child lookup reads
 * children.get(group.get(groupPosition)) live, so the two collections must stay consistent with
 * each other. refresh posts an empty message to a Handler created in the constructor, and the
 * handler's handleMessage calls notifyDataSetChanged on that handler's thread. Tapping a child's
 * name sends the entry's id and name to the DoActionInterface set through setDoActionInterface.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.EvaluateSerieBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateSeriesExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty map with its argument, so a null argument leaves
     * children null.
     */
    private Map<String, List<EvaluateSerieBean.DataBeanX.DataBean.ChexingListBean>> children = new HashMap<>();
    private List<String> group;
    private Context context;

    public EvaluateSeriesExpandableListViewAdapter(Context context, List<String> group, Map<String, List<EvaluateSerieBean.DataBeanX.DataBean.ChexingListBean>> children) {
        this.context = context;
        this.group = group;
        this.children = children;
        // The no-argument Handler binds to the looper of the thread running this constructor. The
        // adapter therefore needs to be built on a thread with a looper, normally the main thread.
        this.handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    private Handler handler;


    //外部刷新数据接口
    public void refresh() {
        // The message carries nothing. Each refresh call queues one message, and each message
        // triggers one notifyDataSetChanged, even when calls come from another thread.
        Message msg = new Message();
        handler.sendMessage(msg);
    }

    @Override
    public int getGroupCount() {
        return group != null && group.size() != 0 ? group.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key with no list or an empty list gives zero children, so expanding that group shows
        // nothing.
        return children.get(group.get(groupPosition)) != null && children.get(group.get(groupPosition)).size() != 0 ?
                children.get(group.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public EvaluateSerieBean.DataBeanX.DataBean.ChexingListBean getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no null check. Call it only for a group whose key maps
        // to a non-empty list.
        return children.get(group.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they identify the same item only while the order of groups
        // and children is unchanged.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        final GroupHolder gholder;
        if (view == null) {
            gholder = new GroupHolder();
            view = View.inflate(context, R.layout.expandable_listview_evaluate_series_group_item, null);
            gholder.tv_group_name = view.findViewById(R.id.tv_name);
            gholder.iv_down = view.findViewById(R.id.iv_down);

            view.setTag(gholder);
        } else {
            gholder = (GroupHolder) view.getTag();
        }
        // A null key clears the label, so "null款" is never shown.
        if (group.get(groupPosition) != null) {
            // For example, a key of 2018 is shown as 2018 followed by the 款 suffix.
            gholder.tv_group_name.setText(group.get(groupPosition) + "款");

        } else {
            gholder.tv_group_name.setText("");
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder cholder;
        if (view == null) {
            cholder = new ChildHolder();
            view = View.inflate(context, R.layout.expandable_listview_evaluate_series_child_item, null);
            cholder.tv_child_name = view.findViewById(R.id.tv_name);
            view.setTag(cholder);
        } else {
            cholder = (ChildHolder) view.getTag();
        }


        // The label is the entry's getCxname value, read from the map again on every bind.
        cholder.tv_child_name.setText(children.get(group.get(groupPosition)).get(childPosition).getCxname());

        // The listener is reattached on every bind, so a recycled view reports its current group
        // and child, not its former ones.
        cholder.tv_child_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and name are read at tap time from the map as it is then.
                // doActionInterface must already be set.
                doActionInterface.doChoseItem(children.get(group.get(groupPosition)).get(childPosition).getId(),
                        children.get(group.get(groupPosition)).get(childPosition).getCxname());
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ChildHolder {
        TextView tv_child_name;
    }

    private class GroupHolder {
        TextView tv_group_name;
        ImageView iv_down;
    }

    /**
     * 接口回调
     */
    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        /**
         * 选择车款接口
         */
        void doChoseItem(String id, String name);
    }
}
