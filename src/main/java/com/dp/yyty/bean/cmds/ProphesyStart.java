/*
 * Start event holding a list of guess entries, each exposing only its title.
 */
package com.dp.yyty.bean.cmds;

import java.util.List;

/** GUESS_BEGIN payload. */
public class ProphesyStart {
    private List<GuessListBean> guessList;

    public List<GuessListBean> getGuessList() { return guessList; }

    public static class GuessListBean {
        private String title;

        public String getTitle() { return title; }
    }
}
