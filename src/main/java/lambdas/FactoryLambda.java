/*
 * Zero-argument factory that returns AlbumColors.DEFAULT for kind 10. Any other kind throws
 * IllegalStateException when invoked, not when constructed.
 */
package lambdas;

import ixmerio.AlbumColors;

import kotlin.jvm.functions.Function0;

/** The app's factory lambdas, chosen by kind: 10 gives the default album colours (LocalAlbumColors' default). */
public final class FactoryLambda implements Function0 {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 10) {
            return AlbumColors.DEFAULT;
        }
        throw new IllegalStateException("No factory of kind " + kind);
    }
}
