package com.dp.yyty.bean.voice;

/** Empty body for the endpoints that only need the token. */
public class NotifySecurityParam {

}
