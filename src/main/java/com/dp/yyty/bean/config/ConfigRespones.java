/*
 * Wraps one nested AndroidBean that holds seven string values, one per upper-case field. The outer
 * android field stays null until setAndroid is called, so callers of getAndroid must handle null.
 */
package com.dp.yyty.bean.config;

public class ConfigRespones {

    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    /**
     * AndroidBean is static, so it can be created without an outer ConfigRespones instance.
     */
    public static class AndroidBean {

        private String ALI_CLOUD;
        private String ALI_PAY;
        private String MobTech;
        private String WEIXIN;
        private String SHENG_WANG;
        private String YOU_MENG;
        private String WANGSU;

        public String getMobTech() {
            return MobTech;
        }

        /**
         * The setters here assign the field without this because each parameter differs from its
         * field only in case. Java treats mobTech and MobTech as different names.
         */
        public void setMobTech(String mobTech) {
            MobTech = mobTech;
        }

        public String getALI_PAY() {
            return ALI_PAY;
        }

        public void setALI_PAY(String aLI_PAY) {
            ALI_PAY = aLI_PAY;
        }

        public String getALI_CLOUD() {
            return ALI_CLOUD;
        }

        public void setALI_CLOUD(String aLI_CLOUD) {
            ALI_CLOUD = aLI_CLOUD;
        }

        public String getWEIXIN() {
            return WEIXIN;
        }

        public void setWEIXIN(String wEIXIN) {
            WEIXIN = wEIXIN;
        }

        public String getSHENG_WANG() {
            return SHENG_WANG;
        }

        public void setSHENG_WANG(String shengWang) {
            SHENG_WANG = shengWang;
        }

        public String getWANGSU() {
            return WANGSU;
        }

        public void setWANGSU(String wangsu) {
            WANGSU = wangsu;
        }

        public String getYOU_MENG() {
            return YOU_MENG;
        }

        public void setYOU_MENG(String youMeng) {
            YOU_MENG = youMeng;
        }
    }
}
