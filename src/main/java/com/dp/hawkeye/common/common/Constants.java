/*
 * Holds the module's shared compile-time constants: int codes, message-type strings, log tags and
 * string keys, with no methods or state. The values are inlined where they are used, so changing
 * one means rebuilding every caller.
 */
package com.dp.hawkeye.common.common;

public class Constants {

    /**
     * The codes are written in hex, so 0x10 to 0x15 are 16 to 21, not 10 to 15. All fifteen values
     * differ, and any new code must avoid them.
     */
    public static final int TO_LIVE_VIEW = 0x01;
    public static final int TO_SET_AVATAR = 0x02;
    public static final int TO_SET_NICKNAME = 0x03;
    public static final int TO_POST_AUTHOR = 0x04;
    public static final int TO_CHANGE_FOCUS = 0x05;
    public static final int TO_SEND_CHAT_TEXT = 0x06;
    public static final int TO_FULL_REPORT = 0x07;
    public static final int TO_SET_COVER = 0x08;
    public static final int TO_SET_TITLE = 0x09;
    public static final int TO_SET_NOTICE = 0x10;
    public static final int TO_SET_WELCOME = 0x11;
    public static final int TO_SET_MQTT = 0x12;
    public static final int TO_SET_BACK_GROUND = 0x13;
    /**
     * Declared before TO_SET_SIZE, but its value is the higher one, 0x15 against 0x14.
     */
    public static final int TO_EXIT_USER = 0x15;
    public static final int TO_SET_SIZE = 0x14;

    /**
     * 消息类型
     */
    public static final String BAN_TALK = "BAN_TALK";

    public static final String ENTER_CHAT = "ENTER_CHAT";
    public static final String SEND_CHAT_MESSAGE = "SEND_CHAT_MESSAGE";

    public static final String DIALOG_SECRET = "DIALOG_SECRET";

    public static final String USER_ENTER_CHAT_ROOM = "USER_ENTER_CHAT_ROOM";
    public static final String USER_EXIT_CHAT_ROOM = "USER_EXIT_CHAT_ROOM";
    public static final String COMMISSION_ROOM_MANAGER = "COMMISSION_ROOM_MANAGER";
    public static final String DISMISS_ROOM_MANAGER = "DISMISS_ROOM_MANAGER";

    public static final String OWNER_INVITE_OTHER_MICROPHONE = "OWNER_INVITE_OTHER_MICROPHONE";
    public static final String OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE = "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE";
    public static final String OWNER_GIVE_OTHER_CONNECTED_MICROPHONE = "OWNER_GIVE_OTHER_CONNECTED_MICROPHONE";
    public static final String OWNER_OPEN_MICROPHONE = "OWNER_OPEN_MICROPHONE";
    public static final String OWNER_CLOSE_MICROPHONE = "OWNER_CLOSE_MICROPHONE";
    public static final String OWNER_WAIT_INVITE = "OWNER_WAIT_INVITE";
    public static final String OWNER_OPEN_ALL_MICROPHONE = "OWNER_OPEN_ALL_MICROPHONE";
    public static final String OWNER_CLOSE_ALL_MICROPHONE = "OWNER_CLOSE_ALL_MICROPHONE";
    public static final String OWNER_BAN_MICROPHONE = "OWNER_BAN_MICROPHONE";
    public static final String OWNER_LIFT_BAN_MICROPHONE = "OWNER_LIFT_BAN_MICROPHONE";
    public static final String USER_CONNECTED_MICROPHONE = "USER_CONNECTED_MICROPHONE";
    public static final String USER_DISCONNECTED_MICROPHONE = "USER_DISCONNECTED_MICROPHONE";

    public static final String GIVE_GIFT = "GIVE_GIFT";
    public static final String SHARE_LIVE = "SHARE_LIVE";
    public static final String FOLLOW_ANCHOR = "FOLLOW_ANCHOR";
    public static final String GUESS_BEGIN = "GUESS_BEGIN";
    public static final String GUESS_RESULT = "GUESS_RESULT";
    public static final String GIFT_DOUBLE = "GIFT_DOUBLE";
    public static final String ANCHOR_ON_LINE = "ANCHOR_ON_LINE";
    public static final String ANCHOR_OFF_LINE = "ANCHOR_OFF_LINE";
    public static final String CHAT_ROOM_TEXT = "CHAT_ROOM_TEXT";
    public static final String CHAT_ROOM_FOCUS_ANCHOR = "CHAT_ROOM_FOCUS_ANCHOR";
    public static final String CHAT_ROOM_INFO_SYNC = "CHAT_ROOM_INFO_SYNC";
    public static final String CHAT_ROOM_OPEN = "CHAT_ROOM_OPEN";
    public static final String CHAT_ROOM_CLOSE = "CHAT_ROOM_CLOSE";

    /**
     * 日志TAG
     */
    public static final String TAG_DEBUG = "debug";
    public static final String TAG_HTTP = "http";

    /**
     * TOKEN, ACCESS_TOKEN and REFRESH_TOKEN are three distinct strings, so a value stored under
     * one is not found under another.
     */
    public static final String TOKEN = "token";
    public static final String USER_TYPE = "user_type";
    /**
     * Each of these flag keys is a lowercase string beginning "is_"; the G_ variants differ only
     * by the "g_" infix.
     */
    public static final String RED_PO_IS_ON = "is_red_on";
    public static final String G_RED_PO_IS_ON = "is_g_red_on";
    public static final String PROPHESY_IS_ON = "is_prophesy_on";
    public static final String G_PROPHESY_IS_ON = "is_g_prophesy_on";
    public static final String IS_OWER = "is_ower";
    public static final String IS_FIRST_LOAD = "is_first_load";
    public static final String IS_FULL = "is_full";
    public static final String PRERON_TYPE = "preron_type";

    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";

    /**
     * Unlike the snake_case keys above, this value is camelCase "userId", and lookups must match
     * that exact spelling.
     */
    public static final String USER_ID = "userId";
    public static final String NICKNAME = "nickname";

    /**
     * The value is uppercase "IS_LOGIN", so it does not match a lowercase "is_login".
     */
    public static final String IS_LOGIN = "IS_LOGIN";

    /**
     * Fields of a nested interface are implicitly public static final, so these are constants like
     * the rest, reached as Constants.KEY.IMG_PATH and so on.
     */
    public interface KEY {
        String IMG_PATH = "IMG_PATH";
        String PIC_WIDTH = "PIC_WIDTH";
        String PIC_HEIGHT = "PIC_HEIGHT";
    }

}
