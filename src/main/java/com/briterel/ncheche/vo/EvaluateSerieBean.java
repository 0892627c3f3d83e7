/*
 * Wraps a DataBeanX that in turn holds a list of DataBean groups, each pairing a pyear String with
 * a chexing_list of ChexingListBean entries that carry an id and a cxname.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 估值：车系下按年款分组的车型
 */
public class EvaluateSerieBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Both this class and the outer bean name their field data, so getData().getData() is needed:
     * the first call returns this DataBeanX, the second its List of DataBean.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String pyear;
            private List<ChexingListBean> chexing_list;

            public String getPyear() {
                return pyear;
            }

            public void setPyear(String pyear) {
                this.pyear = pyear;
            }

            public List<ChexingListBean> getChexing_list() {
                return chexing_list;
            }

            public void setChexing_list(List<ChexingListBean> chexing_list) {
                this.chexing_list = chexing_list;
            }

            /**
             * Entries are grouped only by their enclosing DataBean; nothing here orders the groups
             * by pyear or checks that pyear values are distinct.
             */
            public static class ChexingListBean {

                private String id;
                private String cxname;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCxname() {
                    return cxname;
                }

                public void setCxname(String cxname) {
                    this.cxname = cxname;
                }
            }
        }
    }
}
