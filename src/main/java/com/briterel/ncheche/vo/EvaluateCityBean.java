/*
 * Wraps a list of DataBean entries, each a cityID and cityName pair stored as Strings.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 估值：城市列表
 */
public class EvaluateCityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * There is no toString override, unlike CityOtherBean, so printing an entry shows the default
     * object text rather than cityName.
     */
    public static class DataBean {

        private String cityID;
        private String cityName;

        public String getCityID() {
            return cityID;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
