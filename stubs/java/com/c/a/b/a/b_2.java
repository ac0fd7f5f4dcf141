/*
 * Stand-in for Universal Image Loader's failure reason, under the short name the app's code
 * receives.
 */
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
    final FailReason reason;

    public b_2(FailReason reason) {
        this.reason = reason;
    }
}
