package com.yl.lovestudy.growth.bean;

import java.util.List;

/**
 * The background musics a growth record can take, and the one it has now (its url, empty: none).
 */
public class MusicListData {
    private String selectedMusic;
    private List<MusicItem> list;

    public String getSelectedMusic() {
        return selectedMusic;
    }

    public List<MusicItem> getList() {
        return list;
    }

    public static class MusicItem {
        private String name;
        private String url;
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
