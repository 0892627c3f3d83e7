/*
 * Wraps a list of RecordsBean entries inside a DataBean with no page counters, and each entry
 * holds eight strings, among them id, createtime and sfyd. All accessors keep and return the given
 * references, so the DataBean, the list or any value may be null.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 通知消息
 */
public class MessagesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This DataBean has no PageBean, so the list comes with no page or totalPage alongside it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            private String tzbt;
            private String tznr;
            /**
             * Typed as String like every field here, so a caller tests it by comparing text, and a
             * null value never equals any text.
             */
            private String sfyd;
            private String tzlx;
            private String ywlx;
            private String ywid;
            /**
             * Kept as raw text, so any date parsing or ordering by it is left to the caller.
             */
            private String createtime;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTzbt() {
                return tzbt;
            }

            public void setTzbt(String tzbt) {
                this.tzbt = tzbt;
            }

            public String getTznr() {
                return tznr;
            }

            public void setTznr(String tznr) {
                this.tznr = tznr;
            }

            public String getSfyd() {
                return sfyd;
            }

            public void setSfyd(String sfyd) {
                this.sfyd = sfyd;
            }

            public String getTzlx() {
                return tzlx;
            }

            public void setTzlx(String tzlx) {
                this.tzlx = tzlx;
            }

            public String getYwlx() {
                return ywlx;
            }

            public void setYwlx(String ywlx) {
                this.ywlx = ywlx;
            }

            public String getYwid() {
                return ywid;
            }

            public void setYwid(String ywid) {
                this.ywid = ywid;
            }
        }
    }
}
