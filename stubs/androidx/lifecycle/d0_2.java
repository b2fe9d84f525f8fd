package androidx.lifecycle;

/** Stand-in for lifecycle-viewmodel's ViewModelStore under its obfuscated name: the same class. */
public class d0_2 extends ViewModelStore {
}
