// Stand-in for androidx.work.R, the R class of work-runtime's AAR that an Android build generates
// with the app's resource ids: the one id WorkManager reads when it starts (res/values/work.xml).
package androidx.work;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int workmanager_test_configuration = com.vinylnowplaying.R.bool.workmanager_test_configuration;

        private bool() {
        }
    }
}
