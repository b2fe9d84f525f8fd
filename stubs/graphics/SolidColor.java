package graphics;

/** Stand-in for Compose ui-graphics' SolidColor under the invented name graphics.SolidColor: the same class. */
public class SolidColor extends c0.P_2 {
    public SolidColor(long value) {
        super(value);
    }
}
