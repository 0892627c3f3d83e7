/*
 * Wraps a list of DataBean entries, each with an id, a ppmc and a logo, and each a
 * BaseIndexPinyinBean from the index library so the list can be used with that library's pinyin
 * index.
 */
package com.briterel.ncheche.vo;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 汽车品牌
 */
public class CarBrandBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseIndexPinyinBean {

        private String id;
        private String ppmc;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPpmc() {
            return ppmc;
        }

        public void setPpmc(String ppmc) {
            this.ppmc = ppmc;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * The target handed to the base class is ppmc, so entries with equal ppmc values give the
         * same target and a null ppmc gives a null target.
         */
        @Override
        public String getTarget() {
            return ppmc;
        }
    }
}
