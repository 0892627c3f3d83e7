/*
 * Describes a province-to-city tree: code and msg sit beside a list of DataBean provinces, each
 * with a province name, a province_code and a citys list of CitysBean. Both levels override
 * toString to return their name, so any widget or log that prints the objects shows plain names
 * rather than default object text.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 违章查询支持的省份与城市
 */
public class CityOtherBean extends BaseBean {

    private String code;
    private String msg;
    /**
     * The getters return this list itself, not a copy, so a caller that sorts or filters it
     * changes this bean.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String province;
        private String province_code;
        private List<CitysBean> citys;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        /**
         * Returns the raw province field, so an entry whose province was never set yields null
         * from toString rather than any text.
         */
        @Override
        public String toString() {
            return province;
        }

        /**
         * Besides its name and code, each city carries engine, engineno, classa and classno as raw
         * Strings; nothing here interprets or validates them, so callers decide what each value
         * means.
         */
        public static class CitysBean {

            private String city_name;
            private String city_code;
            private String engine;
            private String engineno;
            private String classa;
            private String classno;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getEngine() {
                return engine;
            }

            public void setEngine(String engine) {
                this.engine = engine;
            }

            public String getEngineno() {
                return engineno;
            }

            public void setEngineno(String engineno) {
                this.engineno = engineno;
            }

            public String getClassa() {
                return classa;
            }

            public void setClassa(String classa) {
                this.classa = classa;
            }

            public String getClassno() {
                return classno;
            }

            public void setClassno(String classno) {
                this.classno = classno;
            }

            /**
             * Same rule as the province level: only the name is returned, so two cities with the
             * same city_name print identically even when their city_code values differ.
             */
            @Override
            public String toString() {
                return city_name;
            }
        }
    }
}
