package g;

import androidx.activity.result.contract.ActivityResultContracts;

/** Stand-in for androidx.activity's contracts under an obfuscated R8-merged name: a_2(1) is RequestPermission. */
public class a_2 extends ActivityResultContracts.RequestPermission {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
