package motion;

/**
 * Plain stand-in for Compose animation-core's AnimationVector under its obfuscated name: a(i) get,
 * b() size, c() a new vector of the same size, e(value, i) set.
 */
public class s_2 {
    private final float[] values;

    /**
     * Any size here; Compose's AnimationVectors have one to four values.
     */
    public s_2(int size) {
        this.values = new float[size];
    }

    public float a(int index) {
        return values[index];
    }

    public int b() {
        return values.length;
    }

    public s_2 c() {
        return new s_2(values.length);
    }

    public void e(float value, int index) {
        values[index] = value;
    }
}
