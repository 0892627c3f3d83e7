/*
 * Presents collected dealer records as swipeable rows with name and address, a call button and a
 * swipe-out delete button. Tapping the row opens HomeCarNewAgencyDetailActivity for the record id,
 * the call button opens the phone dialer with the record's contact number or shows a toast when
 * there is none, and delete closes the menu and reports the row position through
 * DoActionInterface. The adapter never changes its list; removal and refresh stay with the host.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewAgencyDetailActivity;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.util.ToastUtil;
import com.briterel.ncheche.view.MTextView;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollects06RecyclerAdapter extends RecyclerView.Adapter<MineCollects06RecyclerAdapter.ViewHolder> {

    /**
     * Receives the bound position from the delete button; must be set before any row can be
     * deleted.
     */
    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doDeleteAction(int position);
    }

    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;

    public MineCollects06RecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineCollects06RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_mine_collect_5_item_delete, null);
        return new MineCollects06RecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCollects06RecyclerAdapter.ViewHolder holder, final int position) {

        // Recycled holders keep their previous visibility, so the spacer is hidden first and shown
        // only for position 0.
        holder.viewTop.setVisibility(View.GONE);

        if (position == 0) holder.viewTop.setVisibility(View.VISIBLE);

        final MineCollectBean.DataBean.RecordsBean bean = list.get(position);

        // Name and address are set straight from the record with no fallback for empty values.
        holder.tvName.setText(bean.getDpmc());
        holder.tvLocation.setText(bean.getDpdz());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeCarNewAgencyDetailActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });

        holder.tvPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLxfs holds the number to dial; a value that SomeUtil.isStrNull rejects leads
                // to the toast instead of an intent.
                String tel = bean.getLxfs();
                if (SomeUtil.isStrNull(tel)) {
                    ToastUtil.showShortToast(context, "商家太懒,暂无联系方式.");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still confirms the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is appended after the tel: scheme as is, e.g. 12345 becomes
                    // tel:12345.
                    intent.setData(Uri.parse("tel:" + tel));
                    // resolveActivity returns null when no installed app handles dialing; skipping
                    // startActivity then avoids ActivityNotFoundException, and the tap has no
                    // visible effect.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // Closes the swipe menu, then passes the position captured at bind time to the
                // host's doDeleteAction.
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated layout so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private View viewTop;

        private MTextView tvName;//名字
        private TextView tvLocation;//地址
        private TextView tvPrice;//价格
        private TextView tvPhoneBtn;//拨打电话按钮
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            viewTop = itemView.findViewById(R.id.view_top);

            tvName = (MTextView) itemView.findViewById(R.id.tv_name);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvPhoneBtn = (TextView) itemView.findViewById(R.id.tv_phone_btn);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }

}
