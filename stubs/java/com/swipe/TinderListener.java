/*
 * Stand-in for the swipe-card library's listener: a card that leaves to the right is liked, one
 * that leaves to the left is disliked.
 */
package com.swipe;

import android.view.View;

public interface TinderListener {
    void onLike(View view);

    void onDislike(View view);
}
