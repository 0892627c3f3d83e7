/*
 * Holds one DataBean with four String values, clyyswkssj, clyyswjssj, clyyxwkssj and clyyxwjssj,
 * each reached only through its paired getter and setter.
 */
package com.briterel.ncheche.vo;

/**
 * 检测站预约时段
 */
public class DetectionTimeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four values are not parsed or checked against each other here, so no ordering between
     * them is enforced; a caller comparing them must parse them first, and a missing value comes
     * back as null.
     */
    public static class DataBean {

        private String clyyswkssj;
        private String clyyswjssj;
        private String clyyxwkssj;
        private String clyyxwjssj;

        public String getClyyswkssj() {
            return clyyswkssj;
        }

        public void setClyyswkssj(String clyyswkssj) {
            this.clyyswkssj = clyyswkssj;
        }

        public String getClyyswjssj() {
            return clyyswjssj;
        }

        public void setClyyswjssj(String clyyswjssj) {
            this.clyyswjssj = clyyswjssj;
        }

        public String getClyyxwkssj() {
            return clyyxwkssj;
        }

        public void setClyyxwkssj(String clyyxwkssj) {
            this.clyyxwkssj = clyyxwkssj;
        }

        public String getClyyxwjssj() {
            return clyyxwjssj;
        }

        public void setClyyxwjssj(String clyyxwjssj) {
            this.clyyxwjssj = clyyxwjssj;
        }
    }
}
