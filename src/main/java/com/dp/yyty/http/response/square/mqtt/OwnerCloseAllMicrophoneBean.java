/*
 * Describes a full set of microphone seats. The outer bean holds a wrapper whose list has one
 * entry per seat. Each entry carries the seat's sequence number, a display text for it, and int
 * connected, ban and lock flags. Reaching the seats takes getMicroPhones().getList(), and either
 * call returns null if its value was never set.
 */
package com.dp.yyty.http.response.square.mqtt;

import java.util.List;

public class OwnerCloseAllMicrophoneBean {

    private MicroPhonesBean microPhones;

    public MicroPhonesBean getMicroPhones() {
        return microPhones;
    }

    public void setMicroPhones(MicroPhonesBean microPhones) {
        this.microPhones = microPhones;
    }

    public static class MicroPhonesBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Typed as Object, so a caller must check its runtime type and cast it before reading
             * anything from it.
             */
            private Object userInfoDTO;
            private int sequence;
            /**
             * Kept alongside the numeric sequence, so a label can be shown without deriving it
             * from the number.
             */
            private String sequenceText;
            private int isConnected;
            private int isBan;
            private int isLock;

            public Object getUserInfoDTO() {
                return userInfoDTO;
            }

            public void setUserInfoDTO(Object userInfoDTO) {
                this.userInfoDTO = userInfoDTO;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public String getSequenceText() {
                return sequenceText;
            }

            public void setSequenceText(String sequenceText) {
                this.sequenceText = sequenceText;
            }

            public int getIsConnected() {
                return isConnected;
            }

            public void setIsConnected(int isConnected) {
                this.isConnected = isConnected;
            }

            public int getIsBan() {
                return isBan;
            }

            public void setIsBan(int isBan) {
                this.isBan = isBan;
            }

            public int getIsLock() {
                return isLock;
            }

            public void setIsLock(int isLock) {
                this.isLock = isLock;
            }
        }
    }
}
