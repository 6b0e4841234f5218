// Stand-in for ConvenientBanner's OnItemClickListener (the library is not served).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** position is the index of the tapped page in the list given to setPages. */
    void onItemClick(int position);
}
