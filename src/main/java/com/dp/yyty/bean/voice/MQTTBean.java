package com.dp.yyty.bean.voice;

/** Every MQTT message: cmd names the event, text is the event's own JSON. */
public class MQTTBean {
    private String cmd;
    private String text;

    public String getCmd() { return cmd; }
    public String getText() { return text; }
}
