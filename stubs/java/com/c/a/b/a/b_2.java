/*
 * Stand-in for Universal Image Loader's failure reason, under the short name the app's code
 * receives.
 */
package com.c.a.b.a;

public class b_2 {
}
