package motion;

import physics.SpringConfig;

/**
 * Holds the SpringConfig that DecayAnimation passes into its VectorizedFloatDecaySpec state.
 */
public final class SolverConfig {
    public final SpringConfig solver;

    public SolverConfig(SpringConfig solver) {
        this.solver = solver;
    }
}
