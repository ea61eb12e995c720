/*
 * Requests runtime permissions as RxJava streams. requestEach does its work on subscription: it
 * finds or adds the retained fragment, answers granted names at once, and parks the rest on one
 * PublishSubject per name in the fragment's map. The fragment's result callback removes each
 * subject, emits one Permission and completes it. requestEachCombined folds those items into a
 * single result.
 */
package com.welmeria.soulmate.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请（RxJava）。The system dialog is asked for through a headless fragment added to
 * the activity, which receives the answer and hands it on as Permission items. Subscribe on the
 * main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        // Checks the current grant state only; nothing is asked of the user.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One Permission per name; names already granted answer at once, the others when the user
     * has answered.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // defer runs the checks and the request at subscribe time, not at call time, so each
        // subscription sees the current grant state.
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            PermissionsFragment fragment = getFragment();
            for (String name : permissions) {
                if (isGranted(name)) {
                    results.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                // A name that is already waiting reuses its subject and is not requested again, so
                // two subscriptions made before the answer both receive the one result.
                PublishSubject<Permission> subject = fragment.subjects.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(name, subject);
                    toAsk.add(name);
                }
                results.add(subject);
            }
            if (!toAsk.isEmpty()) {
                // The request code is fixed; the callback ignores it and matches results by name.
                fragment.requestPermissions(toAsk.toArray(new String[0]), 42);
            }
            // merge passes items on as each source emits them, so already granted names come out
            // first and the rest follow the user's answer.
            return Observable.merge(results);
        });
    }

    /**
     * One Permission for all the names: granted only if every one is; its name joins the names.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // buffer(n) gathers as many items as names were given. E.g. CAMERA granted and
        // RECORD_AUDIO refused with rationale give name "CAMERA, RECORD_AUDIO", granted false,
        // rationale true.
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                names.append(names.length() > 0 ? ", " : "").append(p.name);
                granted &= p.granted;
                // Rationale is true when any refused name may still be asked again.
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // executePendingTransactions attaches the fragment right away, so requestPermissions
            // on it works within the same call and a later findFragmentByTag finds it.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Receives the system's answer and completes the waiting subjects.
     */
    public static class PermissionsFragment extends Fragment {
        /**
         * Subjects keyed by permission name; an entry lives from the request until its result
         * arrives.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public PermissionsFragment() {
            // Retained across configuration changes, so the waiting subjects survive a rotation
            // and still receive the answer.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                // Removing the entry lets a later request for the same name ask the system again.
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // The rationale flag is read after the answer: true after a plain refusal, false
                // after "don't ask again".
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
