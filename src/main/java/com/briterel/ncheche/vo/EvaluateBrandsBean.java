/*
 * Wraps a list of DataBean entries with an id and a ppname, each extending BaseIndexPinyinBean so
 * the list can feed the index library the same way CarBrandBean does.
 */
package com.briterel.ncheche.vo;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 估值：品牌列表
 */
public class EvaluateBrandsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseIndexPinyinBean {

        private String id;
        private String ppname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPpname() {
            return ppname;
        }

        public void setPpname(String ppname) {
            this.ppname = ppname;
        }

        /**
         * The target is ppname, the counterpart of ppmc in CarBrandBean.
         */
        @Override
        public String getTarget() {
            return ppname;
        }
    }
}
