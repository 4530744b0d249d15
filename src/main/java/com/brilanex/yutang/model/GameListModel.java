/*
 * Gson target for a rank-list response: the JSON "data" array fills list with GameItem objects,
 * which getList hands to callers.
 */
package com.brilanex.yutang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of game/get_game_rank_lists: {status, data:[game...]}.
 */
public class GameListModel implements Serializable {

    private int status;

    /**
     * getList returns null when the response has no "data" key, because Gson then leaves the field
     * unset.
     */
    @SerializedName("data")
    private List<GameItem> list;

    public List<GameItem> getList() {
        return list;
    }

    public static class GameItem implements Serializable {
        private String id;
        /**
         * The JSON key game_name maps to name and icon maps to imageUrl, while id and tag keep
         * their JSON names.
         */
        @SerializedName("game_name")
        private String name;
        private String tag;
        @SerializedName("icon")
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
