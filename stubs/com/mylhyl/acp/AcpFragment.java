// Stand-in helper for Acp (com.mylhyl.acp, not served): a headless support fragment that asks the system for
// permissions and hands the answer to the AcpListener, then removes itself.
package com.mylhyl.acp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcpFragment extends Fragment {

    /** Fits the 16 bits FragmentActivity allows for a fragment's request code. */
    private static final int REQUEST_CODE = 0x4163;

    private String[] mPermissions;
    private AcpListener mListener;

    static void request(FragmentActivity activity, String[] permissions, AcpListener listener) {
        AcpFragment fragment = new AcpFragment();
        fragment.mPermissions = permissions;
        fragment.mListener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "acp").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // kept across a configuration change, so the answer still reaches the listener
        setRetainInstance(true);
        if (mListener == null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<String>();
        if (grantResults.length == 0) {
            // the request was interrupted
            denied.addAll(Arrays.asList(mPermissions));
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            mListener.onGranted();
        } else {
            mListener.onDenied(denied);
        }
    }
}
