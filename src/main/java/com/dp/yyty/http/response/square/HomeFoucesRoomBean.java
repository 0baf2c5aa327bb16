package com.dp.yyty.http.response.square;

/** Element of SquareApi.voice; no screen reads it. */
public class HomeFoucesRoomBean {

}
