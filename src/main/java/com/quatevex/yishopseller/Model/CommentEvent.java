package com.quatevex.yishopseller.Model;

/**
 * Posted when the comment lists must reload: after a reply, or with a star level chosen in the
 * filter (0 = all stars).
 */
public class CommentEvent {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
