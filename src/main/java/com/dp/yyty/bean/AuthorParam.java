package com.dp.yyty.bean;

/**
 * Anchor verification: name, ID number and the OSS keys of the front, back and hand-held ID
 * photos.
 */
public class AuthorParam {
    private String realName;
    private String idCard;
    private String idCardFront;
    private String idCardBack;
    private String idCardHand;

    public AuthorParam(String realName, String idCard, String idCardFront, String idCardBack, String idCardHand) {
        this.realName = realName;
        this.idCard = idCard;
        this.idCardFront = idCardFront;
        this.idCardBack = idCardBack;
        this.idCardHand = idCardHand;
    }
}
