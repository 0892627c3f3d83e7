/*
 * Binds message records into swipeable list rows and sends a tap on a row to a detail screen
 * chosen from the record's getTzlx and getYwlx codes. convert fills in the title, time, content
 * and unread badge, then attaches two click listeners. The row listener first reports the position
 * to the registered DoActionInterface and then starts an activity. The delete button closes the
 * swipe menu and then reports the position for deletion. Both listeners call doActionInterface
 * directly, so setDoActionInterface must be called before any row can be clicked.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.homenews.HomeNewsDetailActivity;
import com.briterel.ncheche.activity.im.MessageDetailActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailAgencyActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailDetectionActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailMaintenanceActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MessagesBean;

import java.util.List;

public class MineMessagesListCommonAdapter extends CommonAdapter<MessagesBean.DataBean.RecordsBean> {
    /**
     * Holds the same list reference that was passed to the superclass constructor.
     */
    private List<MessagesBean.DataBean.RecordsBean> list;//数据源
    private Context context;
    private int type = 0;

    /**
     * layoutId goes straight to CommonAdapter. The layout must contain ll_item, iv_head, tv_title,
     * tv_news_unread, tv_time, tv_content and btn_delete, and its root must be a SwipeMenuLayout
     * because the delete handler casts the convert view to that type.
     */
    public MineMessagesListCommonAdapter(Context context, List<MessagesBean.DataBean.RecordsBean> list, int layoutId, int type) {
        super(context, list, layoutId);
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder viewHolder, final MessagesBean.DataBean.RecordsBean item, final int position) {
        // Views are looked up again on every bind through the convert view instead of being
        // cached.
        LinearLayout ll_item = (LinearLayout) viewHolder.getConvertView().findViewById(R.id.ll_item);
        ImageView iv_head = (ImageView) viewHolder.getConvertView().findViewById(R.id.iv_head);
        TextView tv_title = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_title);
        TextView tv_news_unread = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_news_unread);

        // 设置内容
        iv_head.setImageResource(R.mipmap.icon_message_logo);
        tv_title.setText(item.getTzbt());
        viewHolder.setText(R.id.tv_time, item.getCreatetime());
        viewHolder.setText(R.id.tv_content, item.getTznr());
        // The constant is compared first, so a null getSfyd does not throw. Only "0" shows the
        // unread badge, and every other value, null included, hides it.
        if ("0".equals(item.getSfyd())) {
            tv_news_unread.setVisibility(View.VISIBLE);
        } else {
            tv_news_unread.setVisibility(View.GONE);
        }
        // A new listener is created on every bind, so it captures this row's item and position
        // through the final parameters.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before any navigation. The host therefore sees the position
                // even when no branch starts an activity, for example tzlx "1100" with ywlx "04".
                doActionInterface.doItemAction(position);
                //  判断界面跳转
                if ("1100".equals(item.getTzlx())){
                    // When ywlx is empty by SomeUtil.isStrNull, the record opens as a plain
                    // message with its title, id and content.
                    if (SomeUtil.isStrNull(item.getYwlx())){ // 跳转到信件详情
                        Intent it = new Intent(context, MessageDetailActivity.class);
                        it.putExtra("title", item.getTzbt());
                        it.putExtra("message_id", item.getId());
                        it.putExtra("message", item.getTznr());
                        context.startActivity(it);
                    } else { // 跳转到订单详情
                        // Only "01", "02" and "03" open an order screen, and each passes getYwid
                        // as order_id. Any other non-empty code starts nothing.
                        switch (item.getYwlx()) {
                            case "01":
                                Intent it01 = new Intent(context, MineOrderDetailAgencyActivity.class);
                                it01.putExtra("order_id",item.getYwid());
                                context.startActivity(it01);
                                break;
                            case "02":
                                Intent it02 = new Intent(context, MineOrderDetailMaintenanceActivity.class);
                                it02.putExtra("order_id",item.getYwid());
                                context.startActivity(it02);
                                break;
                            case "03":
                                Intent it03 = new Intent(context, MineOrderDetailDetectionActivity.class);
                                it03.putExtra("order_id",item.getYwid());
                                context.startActivity(it03);
                                break;
                        }
                    }
                } else if ("0000".equals(item.getTzlx())){ //公告
                    Intent it = new Intent(context, BrowserActivity.class);
                    it.putExtra("title",item.getTzbt());
                    // The record's own id is appended to the base URL. An id of "42" gives
                    // html_detail_inform + "42".
                    it.putExtra("url", URLAPI.html_detail_inform + item.getId());
                    context.startActivity(it);
                } else if ("3100".equals(item.getTzlx())) { //评论消息
                    if (SomeUtil.isStrNull(item.getYwlx())){ // 跳转到消息详情
                        Intent it = new Intent(context, MessageDetailActivity.class);
                        it.putExtra("title", item.getTzbt());
                        it.putExtra("message_id", item.getId());
                        it.putExtra("message", item.getTznr());
                        context.startActivity(it);
                    } else {
                        // The three cases differ only in the lylx suffix, which repeats the ywlx
                        // code. With ywlx "02" and ywid "7" the URL is html_detail_commentList +
                        // "7&lylx=02". An unmatched code starts nothing.
                        switch (item.getYwlx()) { //跳转到评论页面，根据业务类型跳转
                            case "01":
                                Intent intent_01 = new Intent(context, BrowserActivity.class);
                                intent_01.putExtra("title","评论列表");
                                intent_01.putExtra("url", URLAPI.html_detail_commentList + item.getYwid() + "&lylx=01"); // 评论页面
                                context.startActivity(intent_01);
                                break;
                            case "02":
                                Intent intent_02 = new Intent(context, BrowserActivity.class);
                                intent_02.putExtra("title","评论列表");
                                intent_02.putExtra("url", URLAPI.html_detail_commentList + item.getYwid() + "&lylx=02"); // 评论页面
                                context.startActivity(intent_02);
                                break;
                            case "03":
                                Intent intent_03 = new Intent(context, BrowserActivity.class);
                                intent_03.putExtra("title","评论列表");
                                intent_03.putExtra("url", URLAPI.html_detail_commentList + item.getYwid() + "&lylx=03"); // 评论页面
                                context.startActivity(intent_03);
                                break;
                        }
                    }
                } else if ("3200".equals(item.getTzlx())) { //新闻消息
                    // This branch uses getYwid both as the id extra and as the URL suffix, where
                    // the announcement branch uses getId.
                    Intent intent = new Intent(context,HomeNewsDetailActivity.class);
                    intent.putExtra("id", item.getYwid());
                    intent.putExtra("title", "新闻详情");
                    intent.putExtra("url", URLAPI.html_detail_news + item.getYwid());
                    context.startActivity(intent);
                } else { // 消息详情
                    // Any other tzlx value opens the same message detail screen used when ywlx is
                    // empty.
                    Intent it = new Intent(context, MessageDetailActivity.class);
                    it.putExtra("title", item.getTzbt());
                    it.putExtra("message_id", item.getId());
                    it.putExtra("message", item.getTznr());
                    context.startActivity(it);
                }

            }
        });
        viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                // The swipe menu is closed before the host is told to delete, so the row's open
                // state is reset before the item is removed.
                doActionInterface.doDeleteAction(position);
            }
        });
    }

    /**
     * Both methods receive the position captured when the row was bound, not one looked up at
     * click time.
     */
    public interface DoActionInterface {
        void doItemAction(int position);
        void doDeleteAction(int position);
    }

    /**
     * This field is public, so it can also be assigned directly instead of through the setter.
     */
    public DoActionInterface doActionInterface;
    public void setDoActionInterface(DoActionInterface doActionInterface){
        this.doActionInterface = doActionInterface;
    }
}
