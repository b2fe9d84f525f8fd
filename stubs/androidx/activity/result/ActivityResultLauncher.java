package androidx.activity.result;

/** Stand-in for androidx.activity's ActivityResultLauncher: launch and unregister. f.f_2 is this class. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
