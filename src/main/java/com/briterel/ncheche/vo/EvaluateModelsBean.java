/*
 * Nests its entries three levels deep: data holds pinpai_list, each PinpaiListBean holds xilie,
 * and each XilieBean holds an xlid and an xlname. Reaching one entry takes
 * getData().getPinpai_list().get(i).getXilie().get(j), and any of data, pinpai_list or xilie may
 * be null if never set.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 估值：品牌下的车系
 */
public class EvaluateModelsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PinpaiListBean> pinpai_list;

        public List<PinpaiListBean> getPinpai_list() {
            return pinpai_list;
        }

        public void setPinpai_list(List<PinpaiListBean> pinpai_list) {
            this.pinpai_list = pinpai_list;
        }

        /**
         * PinpaiListBean has no field besides xilie, so series from different PinpaiListBean items
         * can only be told apart by the position of their item in pinpai_list.
         */
        public static class PinpaiListBean {

            private List<XilieBean> xilie;

            public List<XilieBean> getXilie() {
                return xilie;
            }

            public void setXilie(List<XilieBean> xilie) {
                this.xilie = xilie;
            }

            public static class XilieBean {

                private String xlid;
                private String xlname;

                public String getXlid() {
                    return xlid;
                }

                public void setXlid(String xlid) {
                    this.xlid = xlid;
                }

                public String getXlname() {
                    return xlname;
                }

                public void setXlname(String xlname) {
                    this.xlname = xlname;
                }
            }
        }
    }
}
