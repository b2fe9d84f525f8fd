package app.layout;

/** Stand-in for Compose ui's MeasurePolicy under the invented name app.layout.MeasurePolicy: the same type. */
public interface MeasurePolicy extends q0.H_2 {
}
