/*
 * Shows image thumbnails from an agency order's detail record, with one row per
 * PicsscpzObjListBean. Each row's single ImageView is loaded from getPicydz through
 * GlideImageLoader. Binding sets only the image and attaches no click handling.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.MineOrderDetailAgencyBean;

import java.util.List;

public class MineOrderSjpzsRecyclerAdapter extends RecyclerView.Adapter<MineOrderSjpzsRecyclerAdapter.ViewHolder> {
    private List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean> list;//数据源
    private Context context;

    public MineOrderSjpzsRecyclerAdapter(Context context, List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean> arr) {
        this.context = context;
        list = arr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout parameters, so the row gets
        // RecyclerView's default parameters.
        View view = View.inflate(context, R.layout.recyclerview_mine_order_sjpz_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean bean = list.get(position);
        // 设置内容
        GlideImageLoader.getInstance().displayImage(context, bean.getPicydz(), holder.iv, true, 0, 0);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    /**
     * Looks up ll_item, view_top and iv once per holder. Only iv is used when binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private View viewTop;
        private ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }

    }

    /**
     * Receives a row position.
     */
    public interface DoActionInterface {
        void doChoseAction(int position);
    }

    private DoActionInterface doActionInterface;
    public void setDoActionInterface(DoActionInterface doActionInterface){
        this.doActionInterface = doActionInterface;
    }
}
