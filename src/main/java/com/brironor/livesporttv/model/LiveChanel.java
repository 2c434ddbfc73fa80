package com.brironor.livesporttv.model;

/**
 * One live channel: the three ":::" fields of a config link entry.
 */
public class LiveChanel {
    private String name;
    private String url;
    private String category;

    public LiveChanel(String name, String url, String category) {
        this.name = name;
        this.url = url;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }
}
