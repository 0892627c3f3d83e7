/*
 * Wraps a list of DataBean entries, each holding an xsdz and a fjdz String, with getters that
 * return the stored list rather than a copy.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 上传文件的结果
 */
public class FileInfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both values are plain Strings with no checks, so either may be null.
     */
    public static class DataBean {

        private String xsdz;
        private String fjdz;

        public String getXsdz() {
            return xsdz;
        }

        public void setXsdz(String xsdz) {
            this.xsdz = xsdz;
        }

        public String getFjdz() {
            return fjdz;
        }

        public void setFjdz(String fjdz) {
            this.fjdz = fjdz;
        }
    }
}
