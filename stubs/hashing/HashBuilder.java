package hashing;

/**
 * Invented name for the R8 outlines of the data classes' hashCode and toString steps: each mix
 * adds the field's hash to the running hash and multiplies by the multiplier.
 */
public class HashBuilder {
    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return mixString(hash, multiplier, value);
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return mixBoolean(hash, multiplier, value);
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return mixLong(value, hash, multiplier);
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return mixInt(value, hash, multiplier);
    }

    public static int d(int hash, int multiplier, String value) {
        return mixString(hash, multiplier, value);
    }

    public static int e(int hash, int multiplier, boolean value) {
        return mixBoolean(hash, multiplier, value);
    }

    public static int f(long value, int hash, int multiplier) {
        return mixLong(value, hash, multiplier);
    }

    public static int b(float value, int hash, int multiplier) {
        return mixFloat(value, hash, multiplier);
    }

    public static int a(int value, int hash, int multiplier) {
        return mixInt(value, hash, multiplier);
    }

    public static String n(StringBuilder builder, Object last, String end) {
        return appendClosing(builder, last, end);
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    public static String appendClosing(StringBuilder builder, Object last, String end) {
        return builder.append(last).append(end).toString();
    }
}
