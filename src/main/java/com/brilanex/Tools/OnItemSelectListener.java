package com.brilanex.Tools;

/**
 * Callback through which GameListPopup reports the position of the tapped row.
 */
public interface OnItemSelectListener {
    void onItemSelected(int position);
}
