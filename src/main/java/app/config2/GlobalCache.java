package app.config2;

import java.util.List;

/**
 * Values kept across screens for the running process.
 */
public class GlobalCache {

    /**
     * Item uids of the last successful Douyin share; cleared when the Douyin entry screen closes.
     */
    public static List<String> cachedItems;
}
