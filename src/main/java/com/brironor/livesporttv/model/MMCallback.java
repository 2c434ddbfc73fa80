package com.brironor.livesporttv.model;

/**
 * Answer of a utile fetch: the JSON text, or "fail".
 */
public interface MMCallback {
    void oncomplete(String mgs);
}
