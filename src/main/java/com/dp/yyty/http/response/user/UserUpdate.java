/*
 * Carries update details through plain getters and setters: a version string, a content text, a
 * download URL and an int needUpdate flag.
 */
package com.dp.yyty.http.response.user;

public class UserUpdate {


    public String getLastedVersion() {
        return lastedVersion;
    }

    public void setLastedVersion(String lastedVersion) {
        this.lastedVersion = lastedVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    private String lastedVersion;
    private String content;
    /**
     * An int rather than a boolean; an unset value reads as 0, and this class gives no meaning to
     * other values.
     */
    private int needUpdate;
    private String downLoadUrl;
}
