/*
 * Callback contract for reacting to a tap on a list position.
 */
package com.tortevia.android.app;

public interface ItemClickListener {
    void onItemClick(int position);
}
