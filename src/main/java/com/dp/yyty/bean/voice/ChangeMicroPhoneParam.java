package com.dp.yyty.bean.voice;

/**
 * Seat operation type: 1 take seat, 2 leave seat, 3 ban mic, 4 lift ban, 5 lock seat, 6 unlock
 * seat, 7 invite, 8 invited user accepts; initiator 1 the user himself, 0 the owner, -1 owner on
 * another user, null when not relevant.
 */
public class ChangeMicroPhoneParam {
    private Integer userId;
    private String roomNo;
    private int sequence;
    private OperationTypeBean operationType;

    public ChangeMicroPhoneParam(Integer userId, String roomNo, int sequence, OperationTypeBean operationType) {
        this.userId = userId;
        this.roomNo = roomNo;
        this.sequence = sequence;
        this.operationType = operationType;
    }

    public static class OperationTypeBean {
        private int type;
        private Integer initiator;

        public OperationTypeBean(int type, Integer initiator) {
            this.type = type;
            this.initiator = initiator;
        }
    }
}
