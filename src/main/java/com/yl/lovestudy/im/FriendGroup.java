package com.yl.lovestudy.im;

/**
 * The user's friend groups as the server keeps them: a JSON list of id and name.
 */
public class FriendGroup {
    private String json;

    public String getJson() {
        return json;
    }

    /**
     * A friend group: its id and name.
     */
    public static class Item {
        private String id;
        private String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
