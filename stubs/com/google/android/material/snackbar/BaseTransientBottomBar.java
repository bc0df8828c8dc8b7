// Stand-in for Material's BaseTransientBottomBar, not the real library: only its length constant.
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
}
