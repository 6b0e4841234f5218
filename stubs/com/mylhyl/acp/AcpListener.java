// Stand-in for Acp's AcpListener (com.mylhyl.acp, not served): the answer to a permission request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    /** Every requested permission is granted. */
    void onGranted();

    /** The permissions still denied. */
    void onDenied(List<String> permissions);
}
