/*
 * A replacement written for this project (no registry serves the RxPermissions library), written from
 * the app's callers: new RxPermissions(activity).requestEach(permission).subscribe(...). Permissions
 * already granted are reported at once; the others are asked of Android through a headless fragment
 * (PermissionRequestFragment) and reported as Android answers.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given, then completes. Asking happens on subscribe.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                    asked.add(name);
                }
            }
            if (asked.isEmpty()) {
                for (String name : permissions) {
                    emitter.onNext(new Permission(true, false));
                }
                emitter.onComplete();
                return;
            }
            fragment().request(asked.toArray(new String[0]), grantResults -> {
                for (String name : permissions) {
                    int i = asked.indexOf(name);
                    // An interrupted request comes back with no results: that counts as refused.
                    boolean granted = i < 0
                            || (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    emitter.onNext(new Permission(granted, rationale));
                }
                emitter.onComplete();
            });
        });
    }

    private PermissionRequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
