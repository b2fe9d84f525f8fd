/*
 * Unlike the library's abstract class, which leaves onLaunch to its owner and draws random request
 * codes, this one is bound to an activity, counts codes up from 0x10000 and gives the activity
 * only their low 16 bits.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.activity's ActivityResultRegistry (the one of ComponentActivity): register
 * gives a launcher for a key; launching a permission request asks the activity for the permission
 * (Activity.requestPermissions), launching another contract starts the activity for a result; the
 * answer comes back through dispatchResult. A launched key keeps its request code until its answer
 * has come; an answer that finds its key unregistered waits until the key is registered again.
 * c.j_2 is this class.
 */
public class ActivityResultRegistry {
    private final Activity activity;
    private final Map<Integer, Registration> byCode = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, String> launched = new HashMap<>();
    private final Map<String, Answer> pending = new HashMap<>();
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    private static final class Registration {
        final ActivityResultContract<Object, Object> contract;
        final ActivityResultCallback<Object> callback;

        Registration(ActivityResultContract<Object, Object> contract, ActivityResultCallback<Object> callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    private static final class Answer {
        final int resultCode;
        final Intent data;

        Answer(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @SuppressWarnings("unchecked")
    public <I, O> f.f_2 register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer code = codes.get(key);
        if (code == null) {
            code = nextCode++;
            codes.put(key, code);
        }
        final int requestCode = code;
        byCode.put(requestCode, new Registration((ActivityResultContract<Object, Object>) contract, (ActivityResultCallback<Object>) callback));
        Answer answer = pending.remove(key);
        if (answer != null) {
            callback.onActivityResult(contract.parseResult(answer.resultCode, answer.data));
        }
        return new f.f_2() {
            @Override
            public void launch(Object input) {
                launched.put(requestCode, key);
                onLaunch(requestCode, input);
            }

            @Override
            public void unregister() {
                byCode.remove(requestCode);
                if (!launched.containsKey(requestCode)) {
                    codes.remove(key);
                }
            }
        };
    }

    private void onLaunch(int requestCode, Object input) {
        Registration r = byCode.get(requestCode);
        if (r == null) {
            throw new IllegalStateException("Launcher is not registered");
        }
        Intent intent = r.contract.createIntent(activity, input);
        if (ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS);
            activity.requestPermissions(permissions, requestCode & 0xFFFF);
        } else {
            activity.startActivityForResult(intent, requestCode & 0xFFFF);
        }
    }

    /** Delivers the answer to a request the activity got back (the request code as the activity saw it). */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // Because the activity saw only the low 16 bits, bit 16 is set again before the lookup,
        // e.g. 0x0003 maps back to 0x10003; the library looks the code up unchanged.
        int code = byCode.containsKey(requestCode | 0x10000) || launched.containsKey(requestCode | 0x10000) ? requestCode | 0x10000 : requestCode;
        String key = launched.remove(code);
        Registration r = byCode.get(code);
        if (r == null) {
            if (key == null) {
                return false;
            }
            pending.put(key, new Answer(resultCode, data));
            return true;
        }
        r.callback.onActivityResult(r.contract.parseResult(resultCode, data));
        return true;
    }

    /** Delivers a permission answer (Activity.onRequestPermissionsResult). */
    public boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        return dispatchResult(requestCode, Activity.RESULT_OK, data);
    }

    /** Whether a permission is granted (ContextCompat.checkSelfPermission). */
    public boolean granted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
