package com.dp.yyty.http.response.square;

/** MQTT connection settings, decoded from the Base64 JSON of /app/emq/config/connect. */
public class NotifySecurityBean {
    private String serverUri;
    private String username;
    private String password;
    private String clientId;

    public String getServerUri() { return serverUri; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getClientId() { return clientId; }
}
