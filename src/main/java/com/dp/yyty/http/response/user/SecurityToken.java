/*
 * One set of upload credentials. The access key pair and securityToken are used together, and
 * endPoint and bucketName choose where uploads go.
 */
package com.dp.yyty.http.response.user;

/** Temporary OSS upload credentials; prefix is the object key prefix. */
public class SecurityToken {
    /**
     * The three credential strings belong together and are only valid as a set.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    private String prefix;

    public String getAccessKeyId() { return accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public String getEndPoint() { return endPoint; }
    public String getBucketName() { return bucketName; }
    public String getPrefix() { return prefix; }
}
