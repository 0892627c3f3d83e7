/*
 * Holds one DataBean whose est_price_result is a List of Strings; the values stay as text, so a
 * caller needing numbers must parse each entry and handle a null or shorter-than-expected list.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 二手车估值结果
 */
public class EvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> est_price_result;

        public List<String> getEst_price_result() {
            return est_price_result;
        }

        public void setEst_price_result(List<String> est_price_result) {
            this.est_price_result = est_price_result;
        }
    }
}
