package D1;

/**
 * Plain stand-in for androidx.work.Operation under its obfuscated name: only b, the IN_PROGRESS
 * state. Not the real Operation, whose getState/getResult its implementer does not provide.
 */
public interface A_2 {
    w3.k_2 b = new w3.k_2();
}
