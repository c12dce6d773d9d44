/*
 * Typed view over a settings dictionary that reads and writes geometry, mode, scale and border
 * entries by key. Getters fall back to defaults when a key is missing; the geometry and border
 * getters also store that default, so a read can change the dictionary, while the mode and scale
 * defaults are returned without being stored. Setters write straight to the dictionary, and the
 * geometry and border setters accept null.
 */
package app.settings;

import app.border.Border;
import app.geometry.Geometry;
import app.geometry.GeometryKind;
import app.objects.ArrayObject;
import app.objects.BaseObject;
import app.objects.ConstantObject;
import app.objects.DictionaryKey;
import app.objects.DictionaryObject;
import app.objects.FloatObject;
import app.objects.NumberObject;
import app.wrappers.DictionaryWrapper;

public class DocumentSettings implements DictionaryWrapper {

    public static final String SINGLE_MODE = "S";
    public static final String DOUBLE_MODE = "D";

    /**
     * When passed in, the dictionary is shared, not copied, so writes made here, including
     * defaults stored by getters, show up in the caller's dictionary.
     */
    private final DictionaryObject settings;

    public DocumentSettings() {
        this.settings = new DictionaryObject();
    }

    public DocumentSettings(DictionaryObject documentPropertiesDictionary) {
        this.settings = documentPropertiesDictionary;
    }

    @Override
    public DictionaryObject getSettings() {
        return settings;
    }

    public Geometry getGeometry() {
        // A value under this key that is not an ArrayObject makes the cast throw
        // ClassCastException.
        ArrayObject array = (ArrayObject) settings.getItem(DictionaryKey.GEOMETRY);
        if (array == null) {
            array = new ArrayObject();
            array.add(ConstantObject.GEOMETRY_DEFAULT);
            array.add(ConstantObject.GEOMETRY_DEFAULT);
            array.add(ConstantObject.GEOMETRY_DEFAULT);
            settings.setItem(DictionaryKey.GEOMETRY, array);
        }
        // Example: with nothing stored, the array holds three GEOMETRY_DEFAULT entries, and
        // Geometry receives them as converted by toFloatArray.
        return new Geometry(array.toFloatArray(), GeometryKind.DEFAULT);
    }

    public String getMode() {
        String mode = settings.getString(DictionaryKey.MODE);
        if (mode == null) {
            mode = SINGLE_MODE;
        }
        return mode;
    }

    public float getScale() {
        BaseObject value = settings.getItem(DictionaryKey.SCALE);
        if (value instanceof NumberObject) {
            return ((NumberObject) value).floatValue();
        }
        return 1.0f;
    }

    public Border getBorder() {
        ArrayObject array = (ArrayObject) settings.getItem(DictionaryKey.BORDER);
        if (array == null) {
            array = new ArrayObject();
            array.add(ConstantObject.BORDER_DEFAULT);
            settings.setItem(DictionaryKey.BORDER, array);
        }
        // The stored array becomes the only element of a new array, so Border gets one extra level
        // of nesting; with nothing set it sees [[BORDER_DEFAULT]].
        ArrayObject copy = new ArrayObject();
        copy.add(array);
        return new Border(copy);
    }

    public void setGeometry(Geometry geometry) {
        ArrayObject array;
        if (geometry != null) {
            array = new ArrayObject();
            float[] values = geometry.values;
            array.items.clear();
            // Each float becomes a FloatObject in order; for example values {1, 2, 3} are stored
            // as three FloatObjects 1.0, 2.0, 3.0.
            for (float value : values) {
                array.add(new FloatObject(value));
            }
        } else {
            array = null;
        }
        settings.setItem(DictionaryKey.GEOMETRY, array);
    }

    public void setMode(String mode) {
        settings.setString(DictionaryKey.MODE, mode);
    }

    public void setScale(float scale) {
        settings.setItem(DictionaryKey.SCALE, new FloatObject(scale));
    }

    public void setBorder(ArrayObject border) {
        ArrayObject array = border == null ? null : border;
        // The array is stored as given, not copied, so later edits to it show up in getBorder.
        settings.setItem(DictionaryKey.BORDER, array);
    }
}
