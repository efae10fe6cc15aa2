package com.lanvivio.dulenull.mokns.ad;

/**
 * One cached ad: whether it was shown (loaded) and when it was loaded.
 */
abstract class AdEntry {
    private boolean loaded;
    private long time;

    boolean isLoaded() {
        return loaded;
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    long getTime() {
        return time;
    }

    void setTime(long time) {
        this.time = time;
    }
}
