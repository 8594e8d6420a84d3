// Stand-in for Kongzue DialogV3's OnBackClickListener (Back key on a dialog; return true keeps it open).
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean onBackClick();
}
