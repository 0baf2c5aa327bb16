/*
 * Carries an access token and a refresh token, read back only through getters.
 */
package com.dp.yyty.http.response;

public class LoginInfo {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() { return accessToken; }
    public String getRefreshToken() { return refreshToken; }
}
