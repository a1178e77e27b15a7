/*
 * A replacement written for this project (part of the RxPermissions replacement): a fragment with no
 * view, added to the activity so that a permission request has somewhere to return. It asks Android
 * (Fragment.requestPermissions, which goes to ActivityCompat.requestPermissions) and hands each answer
 * from onRequestPermissionsResult to the waiting request.
 */
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PermissionRequestFragment extends Fragment {

    interface Answer {
        void onAnswer(int[] grantResults);
    }

    private final SparseArray<Answer> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Answer answer) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Answer answer = pending.get(requestCode);
        if (answer != null) {
            pending.remove(requestCode);
            answer.onAnswer(grantResults);
        }
    }
}
