package G;

import B0.L_2;

/** Stand-in for material3's Typography under its obfuscated name: the same class, its styles read as B0.L_2. */
public class Q0_2 extends androidx.compose.material3.Typography {
    public final L_2 h;
    public final L_2 i;
    public final L_2 j;
    public final L_2 k;
    public final L_2 l;
    public final L_2 m;
    public final L_2 n;

    public Q0_2(L_2 titleMedium, L_2 titleSmall, L_2 bodyLarge, L_2 bodyMedium, L_2 bodySmall, L_2 labelLarge, L_2 labelMedium) {
        super(titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium);
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
    }
}
