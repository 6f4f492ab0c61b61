// Stand-in for RxPermissions' RxPermissions.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks Android for runtime permissions through a headless fragment added to the activity.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment existing = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (existing == null) {
            existing = new RxPermissionsFragment();
            manager.beginTransaction().add(existing, TAG).commitNow();
        }
        fragment = existing;
    }

    /**
     * On subscription, asks for the permissions not yet granted and emits once: true when all of them
     * are granted (at once when they already all are), false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                fragment.request(permissions, emitter);
            }
        });
    }
}
