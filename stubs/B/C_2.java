package B;

/** Plain stand-in for androidx.core's FontsContractCompat.FontRequestCallback under its obfuscated name (androidx.core is not on the class path). */
public class C_2 {
}
