/*
 * Subclasses supply each of the five palettes as a map whose keys are tones and whose values are
 * ColorValue entries.
 */
package scheme;

import java.util.Map;

import app.palette.ColorSource;
import colors.ColorValue;

/**
 * A color scheme of five tone-keyed palettes.
 */
public abstract class BaseColorScheme implements ColorSource {
    public abstract Map<Integer, ColorValue> getPrimaryColors();

    public abstract Map<Integer, ColorValue> getSecondaryColors();

    public abstract Map<Integer, ColorValue> getTertiaryColors();

    public abstract Map<Integer, ColorValue> getNeutralColors();

    public abstract Map<Integer, ColorValue> getErrorColors();
}
