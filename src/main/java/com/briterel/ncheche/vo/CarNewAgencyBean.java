/*
 * Holds a response made of a status code, an error code, a message and a single DataBean. That
 * DataBean carries several strings, one DptxBean, a list of DptpArrBean and a list of XclistBean
 * entries. Each XclistBean holds its own strings plus twelve separate holder types, and every
 * holder, like DptxBean and DptpArrBean, stores just fileId, picslt and picydz. No method computes
 * anything: setters keep the exact reference passed in and getters return it unchanged, so every
 * field starts as null and lists are shared with whoever supplied them.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Unlike AdInfoBean, whose data is a list, the payload here is one DataBean object, so code that
 * reads both responses has to handle the two payload shapes differently.
 */
public class CarNewAgencyBean extends BaseBean {

    private String code;
    /**
     * A single object rather than a list; getData returns null until setData is called.
     */
    private DataBean data;
    /**
     * Declared as Object, so the held value keeps whatever runtime type it was given, and callers
     * need a check or cast to use it.
     */
    private Object errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the response; any field that was never set, including both lists, reads back as
     * null.
     */
    public static class DataBean {
        private String lxfs;

        private String jstxid;

        /**
         * Kept as one String; nothing here splits or parses it as numbers, so any format handling
         * falls to the caller.
         */
        private String gps;
        private String dpdz;
        private String dpmc;
        /**
         * A single holder, while dptpArr below holds zero or more elements of a different holder
         * type that has the same three fields.
         */
        private DptxBean dptx;
        private String jlkm;
        /**
         * Stored as a String rather than a boolean, so callers compare its text themselves; null,
         * empty and any other text can all be held.
         */
        private String sfysc;
        /**
         * Kept exactly as given: it may be null or empty, or may contain null elements, and none
         * of these cases is checked here.
         */
        private List<DptpArrBean> dptpArr;
        /**
         * Each element is one entry with its own strings and twelve holder objects.
         */
        private List<XclistBean> xclist;

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }
        public String getJstxid() {
            return jstxid;
        }

        public void setJstxid(String jstxid) {
            this.jstxid = jstxid;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getDpdz() {
            return dpdz;
        }

        public void setDpdz(String dpdz) {
            this.dpdz = dpdz;
        }

        public String getDpmc() {
            return dpmc;
        }

        public void setDpmc(String dpmc) {
            this.dpmc = dpmc;
        }

        public DptxBean getDptx() {
            return dptx;
        }

        public void setDptx(DptxBean dptx) {
            this.dptx = dptx;
        }

        public String getJlkm() {
            return jlkm;
        }

        public void setJlkm(String jlkm) {
            this.jlkm = jlkm;
        }

        public String getSfysc() {
            return sfysc;
        }

        public void setSfysc(String sfysc) {
            this.sfysc = sfysc;
        }

        public List<DptpArrBean> getDptpArr() {
            return dptpArr;
        }

        /**
         * Keeps the caller's list rather than a copy, so changing that list afterwards changes
         * what getDptpArr returns.
         */
        public void setDptpArr(List<DptpArrBean> dptpArr) {
            this.dptpArr = dptpArr;
        }

        public List<XclistBean> getXclist() {
            return xclist;
        }

        /**
         * Shares the list the same way setDptpArr does: this DataBean and the caller see one and
         * the same XclistBean list.
         */
        public void setXclist(List<XclistBean> xclist) {
            this.xclist = xclist;
        }

        /**
         * Holds fileId, picslt and picydz. It has the same shape as DptpArrBean and the holders
         * inside XclistBean, but it is a distinct class, so a value cannot be assigned across
         * these types without copying fields one by one.
         */
        public static class DptxBean {

            private String fileId;
            private String picslt;
            private String picydz;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getPicslt() {
                return picslt;
            }

            public void setPicslt(String picslt) {
                this.picslt = picslt;
            }

            public String getPicydz() {
                return picydz;
            }

            public void setPicydz(String picydz) {
                this.picydz = picydz;
            }
        }

        /**
         * Element type of dptpArr. Its fields match DptxBean's, yet it is a separate class, so a
         * DptxBean cannot be added to that list.
         */
        public static class DptpArrBean {

            private String fileId;
            private String picslt;
            private String picydz;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getPicslt() {
                return picslt;
            }

            public void setPicslt(String picslt) {
                this.picslt = picslt;
            }

            public String getPicydz() {
                return picydz;
            }

            public void setPicydz(String picydz) {
                this.picydz = picydz;
            }
        }

        /**
         * One entry of xclist: the strings clmc, cxid, cxiid, cxmc, id and sj, plus twelve holder
         * objects whose types differ only in name. Any of the holders can be null independently of
         * the others.
         */
        public static class XclistBean {
            private String clmc;
            /**
             * Each of these twelve fields has its own holder type with the same three strings, so
             * code that treats them alike has to repeat its logic per type or copy the values out
             * field by field.
             */
            private ClzpchBean clzpch;
            private ClzpcmBean clzpcm;
            private ClzpcqBean clzpcq;
            private ClzpfdjcBean clzpfdjc;
            private ClzphbxBean clzphbx;
            private ClzphpzyBean clzphpzy;
            private ClzpltBean clzplt;
            private ClzpqpzyBean clzpqpzy;
            private ClzpybpBean clzpybp;
            private ClzpzcnsBean clzpzcns;
            private ClzpzhBean clzpzh;
            private ClzpzqBean clzpzq;
            /**
             * cxid and cxiid are two distinct fields despite their similar names; each accessor
             * pair below reads and writes only its own field.
             */
            private String cxid;
            private String cxiid;
            private String cxmc;
            private String id;

            /**
             * Declared and exposed apart from the other strings but stored and returned the same
             * way; getSj returns null until setSj runs.
             */
            private String sj;

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getClmc() {
                return clmc;
            }

            public void setClmc(String clmc) {
                this.clmc = clmc;
            }

            /**
             * The holder getters return null for any holder not set, so callers must check each
             * one before reading fileId, picslt or picydz from it.
             */
            public ClzpchBean getClzpch() {
                return clzpch;
            }

            public void setClzpch(ClzpchBean clzpch) {
                this.clzpch = clzpch;
            }

            public ClzpcmBean getClzpcm() {
                return clzpcm;
            }

            public void setClzpcm(ClzpcmBean clzpcm) {
                this.clzpcm = clzpcm;
            }

            public ClzpcqBean getClzpcq() {
                return clzpcq;
            }

            public void setClzpcq(ClzpcqBean clzpcq) {
                this.clzpcq = clzpcq;
            }

            public ClzpfdjcBean getClzpfdjc() {
                return clzpfdjc;
            }

            public void setClzpfdjc(ClzpfdjcBean clzpfdjc) {
                this.clzpfdjc = clzpfdjc;
            }

            public ClzphbxBean getClzphbx() {
                return clzphbx;
            }

            public void setClzphbx(ClzphbxBean clzphbx) {
                this.clzphbx = clzphbx;
            }

            public ClzphpzyBean getClzphpzy() {
                return clzphpzy;
            }

            public void setClzphpzy(ClzphpzyBean clzphpzy) {
                this.clzphpzy = clzphpzy;
            }

            public ClzpltBean getClzplt() {
                return clzplt;
            }

            public void setClzplt(ClzpltBean clzplt) {
                this.clzplt = clzplt;
            }

            public ClzpqpzyBean getClzpqpzy() {
                return clzpqpzy;
            }

            public void setClzpqpzy(ClzpqpzyBean clzpqpzy) {
                this.clzpqpzy = clzpqpzy;
            }

            public ClzpybpBean getClzpybp() {
                return clzpybp;
            }

            public void setClzpybp(ClzpybpBean clzpybp) {
                this.clzpybp = clzpybp;
            }

            public ClzpzcnsBean getClzpzcns() {
                return clzpzcns;
            }

            public void setClzpzcns(ClzpzcnsBean clzpzcns) {
                this.clzpzcns = clzpzcns;
            }

            public ClzpzhBean getClzpzh() {
                return clzpzh;
            }

            public void setClzpzh(ClzpzhBean clzpzh) {
                this.clzpzh = clzpzh;
            }

            public ClzpzqBean getClzpzq() {
                return clzpzq;
            }

            public void setClzpzq(ClzpzqBean clzpzq) {
                this.clzpzq = clzpzq;
            }

            /**
             * getCxid and getCxiid both return String, so swapping one for the other raises no
             * type error; only the field name tells them apart.
             */
            public String getCxid() {
                return cxid;
            }

            public void setCxid(String cxid) {
                this.cxid = cxid;
            }

            public String getCxiid() {
                return cxiid;
            }

            public void setCxiid(String cxiid) {
                this.cxiid = cxiid;
            }

            public String getCxmc() {
                return cxmc;
            }

            public void setCxmc(String cxmc) {
                this.cxmc = cxmc;
            }

            /**
             * This id belongs to one xclist entry and has no link to the top-level code or to any
             * other bean's id field.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * First of the twelve holder types; it holds only fileId, picslt and picydz, each null
             * until set. Within this file it is used only by the clzpch field.
             */
            public static class ClzpchBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpcm.
             */
            public static class ClzpcmBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpcq.
             */
            public static class ClzpcqBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpfdjc.
             */
            public static class ClzpfdjcBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzphbx.
             */
            public static class ClzphbxBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzphpzy.
             */
            public static class ClzphpzyBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzplt.
             */
            public static class ClzpltBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpqpzy.
             */
            public static class ClzpqpzyBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpybp.
             */
            public static class ClzpybpBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpzcns.
             */
            public static class ClzpzcnsBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Same three strings as ClzpchBean; within this file it is used only as the type of
             * clzpzh.
             */
            public static class ClzpzhBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }

            /**
             * Last of the twelve holders, used for clzpzq. Like the others, it keeps fileId,
             * picslt and picydz exactly as given with no checks, so an empty string and null stay
             * distinct values.
             */
            public static class ClzpzqBean {

                private String fileId;
                private String picslt;
                private String picydz;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getPicslt() {
                    return picslt;
                }

                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }
    }
}
