/*
 * Read-only holder, filled only through reflection because it has no setters, of stream variants,
 * each with a display name, a ratio string and its pull address. getList stays null if nothing set
 * it.
 */
package com.dueeeke.videocontroller.bean;

import java.util.List;

/** The stream in each quality. */
public class PullUrl {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;
        private String ratio;
        private String pullUrl;

        public String getName() { return name; }
        public String getRatio() { return ratio; }
        public String getPullUrl() { return pullUrl; }
    }
}
