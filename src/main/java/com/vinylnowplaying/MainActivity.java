/*
 * Hosts the Compose screen and gates listening on the microphone permission. onCreate registers
 * the permission request, seeds flagState from the current grant and sets the content. onResume
 * re-reads the grant and asks the view model to refresh. startListening checks the grant live and
 * otherwise launches the request; its callback records the answer in flagState and starts the
 * service on a grant. The view model comes from ViewModelLazy, fed by three ViewModelSources that
 * call back into this activity.
 */
package com.vinylnowplaying;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.selronix.MainViewModel;
import app.ui.ViewModelSources;
import app.ui.ScreenContent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The app's screen. Its view model lives in the activity's ViewModelStore, so it outlives
 * configuration changes. The content is the album theme around the main screen (ScreenContent
 * variant 1). Listening needs the microphone: flagState says whether the app may record, and
 * startListening asks for the permission first when it may not.
 */
public final class MainActivity extends ComponentActivity {
    /** Whether the app may record audio (RECORD_AUDIO granted); read by the main screen. */
    public final MutableState flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** The activity's ViewModelStore, fetched on first use (ViewModelSources variant 0). */
    public final Lazy lazyStore = LazyKt.lazy(this::getViewModelStore);

    /** by viewModels(): the store, factory and creation extras come from ViewModelSources. */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelSources(this, 0), new ViewModelSources(this, 1), new ViewModelSources(this, 2));

    /**
     * Null until onCreate registers it, so startListening must not run before onCreate.
     */
    private ActivityResultLauncher microphoneRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A grant given on the request listens at once; a refusal leaves the ready screen as it is.
        microphoneRequest = getActivityResultRegistry().register("microphone", new ActivityResultContracts.RequestPermission(), granted -> {
            flagState.setValue(granted);
            if (granted) {
                getViewModel().startListeningService(this);
            }
        });
        // Seeded after the launcher is registered, so the first composition already reads the real
        // grant.
        flagState.setValue(microphoneAllowed());
        // The content is set last, once the launcher and flag exist, because the screen can call
        // startListening and read flagState.
        ComponentActivityKt.setContent(this, ComposableLambdaKt.composableLambdaInstance(-1930406577, true, new ScreenContent(1, this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permissions may have been changed in the system settings meanwhile.
        flagState.setValue(microphoneAllowed());
        getViewModel().refreshPermissionStatus();
    }

    public final MainViewModel getViewModel() {
        // The first call creates the MainViewModel, or finds the one already in the store, e.g.
        // after a rotation; later calls reuse it.
        return (MainViewModel) viewModel.getValue();
    }

    /** ViewModelSources variant 1: the factory that builds the AndroidViewModel. */
    public final ViewModelProvider.Factory providerFactory() {
        return getDefaultViewModelProviderFactory();
    }

    /** ViewModelSources variant 2: the extras that carry the Application to the factory. */
    public final CreationExtras creationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    /** Starts listening (the view model arms it and starts ListeningService), or asks for the microphone first. */
    public final void startListening() {
        // The grant is checked live rather than read from flagState, which may be stale until the
        // next onResume.
        if (microphoneAllowed()) {
            getViewModel().startListeningService(this);
        } else {
            microphoneRequest.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    private boolean microphoneAllowed() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
