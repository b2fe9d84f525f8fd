/*
 * Picks one of three MainActivity view-model sources each time it is invoked, so one Function0
 * class can serve as three lazy suppliers. The variant fixed at construction decides which
 * activity member is read, and nothing is cached here, so every call asks the activity again.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import com.vinylnowplaying.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies view-model plumbing from MainActivity by variant. 0 gives the lazily held store, 1 the
 * provider factory, and any other value the creation extras.
 */
public final class ViewModelSources extends Lambda implements Function0 {
    public final int variant;
    public final MainActivity activity;

    public ViewModelSources(MainActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (ViewModelStore) this.activity.lazyStore.getValue();
            case 1:
                return this.activity.providerFactory();
            default:
                return this.activity.creationExtras();
        }
    }
}
