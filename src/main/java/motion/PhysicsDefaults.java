/*
 * Holds static motion defaults, defaultSpring and cache, both created once when the class loads.
 */
package motion;

import B0.F_2;

public abstract class PhysicsDefaults {
    public static final SpringSettings defaultSpring = new SpringSettings(0.4F, 0.0F, 0.2F);
    public static final F_2 cache;

    static {
        new SpringSettings(0.0F, 0.0F, 0.2F);
        new SpringSettings(0.4F, 0.0F, 1.0F);
        cache = new F_2(10);
    }
}
