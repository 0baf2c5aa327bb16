/*
 * A list of background images. Each entry holds a name, a URL and a select flag that only the
 * client sets.
 */
package com.dp.yyty.http.response.square;

import java.util.List;

public class LoadBackgroundImageBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;
        private String url;
        /**
         * select defaults to false. setSelect changes one entry only, so keeping a single
         * selection means clearing the others.
         */
        private boolean select;

        public String getName() { return name; }
        public String getUrl() { return url; }
        public void setSelect(boolean select) { this.select = select; }
        public boolean isSelect() { return select; }
    }
}
